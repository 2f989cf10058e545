/*
 * Shows a tappable periodic table in landscape and lets the user filter it by chemical group.
 * Tapping a group image hides and disables every element tile, then shows and enables only that
 * group's tiles, retitles the screen and plays a matching narration clip from the app's assets.
 * Element tiles are ImageViews whose layout id names equal the strings kept in the group arrays,
 * so the bulk helpers turn each string into a view at runtime with getIdentifier instead of using
 * the fields. Tapping a tile passes its id string to showElement, which opens activity_03_showView with
 * it as the "element" extra. The sound_file field carries the clip name from each group handler
 * into playAssetSound, so it must be set before that call.
 */
package com.lantevel.alchemy7;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * One screen owns all state here: the tile fields, the ten group arrays that drive the bulk
 * show/hide/enable helpers, and sound_file for the narration clip. Every filter works on the same
 * 118 tile views, which are reached both through the fields and by name lookup.
 */
public class activity_02_main extends AppCompatActivity {

    /**
     * Group selector images, one per element group plus img_all, which restores the full table;
     * each gets a click listener in onCreate that filters the tiles.
     */
    private ImageView img_alkali_metal, img_alkaline_earth, img_transition_metal, img_basic_metal, img_semi_metal, img_non_metal, img_halogen, img_nobel_gas, img_lanthinide, img_actinide, img_all;

    /**
     * Tile fields are kept so onCreate can attach click listeners; the show/hide and
     * enable/disable helpers never read them and find the same views again by id name.
     */
    private ImageView li, na, k, rb, cs, fr;

    private ImageView be, mg, ca, sr, ba, ra;

    /**
     * The transition block holds 38 tiles, matching the 38 strings in transition_metal.
     */
    private ImageView sc, ti, v, cr, mn, fe, co, ni, cu, zn, y, zr, nb, mo, tc, ru, rh, pd, ag, cd, hf, ta, w, re, os, ir, pt, au, hg, rf, db, sg, bh, hs, mt, ds, rg, cn;

    private ImageView al, ga, in, sn, tl, pb, bi, nh, fl, mc, lv;

    private ImageView b, si, ge, as, sb, te, po;

    private ImageView h, c, n, o, p, s, se;

    private ImageView f, cl, br, i, at, ts;

    private ImageView he, ne, ar, kr, xe, rn, og;

    private ImageView la, ce, pr, nd, pm, sm, eu, gd, tb, dy, ho, er, tm, yb, lu;

    private ImageView ac, th, pa, u, np, pu, am, cm, bk, cf, es, fm, md, no, lr;

    /**
     * Heading whose text and colour each group handler replaces, giving a visible sign of which
     * filter is active.
     */
    private TextView title;

    /**
     * Each group array lists layout id names, not display text: the helpers pass every entry to
     * getIdentifier with type "id", so an entry must match an ImageView id in a_02_main exactly,
     * or the lookup finds no view.
     */
    private String[] alkali_metal = new String[] { "li" , "na" , "k" , "rb" , "cs" , "fr" };
    private String[] alkaline_earth = new String[] { "be" , "mg" , "ca" , "sr" , "ba" , "ra" };
    /**
     * 38 entries; together with the other nine arrays this gives 6+6+38+11+7+7+6+7+15+15 = 118
     * tiles, the full set the "all" helpers touch.
     */
    private String[] transition_metal = new String[] { "sc" , "ti" , "v" , "cr" , "mn" , "fe" , "co" , "ni" , "cu" , "zn" , "y" , "zr" , "nb" ,
            "mo" , "tc" , "ru" , "rh" , "pd" , "ag" , "cd" , "hf" , "ta" , "w" , "re" , "os" , "ir" , "pt" , "au" , "hg" , "rf" , "db" ,
            "sg" , "bh" , "hs" , "mt" , "ds" , "rg" , "cn" };
    /**
     * Every tile must appear in exactly one array; a tile left out would never be hidden or
     * disabled by a filter and would stay on screen.
     */
    private String[] basic_metal = new String[] { "al" , "ga" , "in" , "sn" , "tl" , "pb" , "bi" , "nh" , "fl" , "mc" , "lv" };
    private String[] semi_metal = new String[] { "b" , "si" , "ge" , "as" , "sb" , "te" , "po" };
    private String[] non_metal = new String[] { "h" , "c" , "n" , "o" , "p" , "s" , "se" };
    private String[] halogen = new String[] { "f" , "cl" , "br" , "i" , "at" , "ts" };
    private String[] nobel_gas = new String[] { "he" , "ne" , "ar" , "kr" , "xe" , "rn" , "og" };
    private String[] lanthinide = new String[] { "la" , "ce" , "pr" , "nd" , "pm" , "sm" , "eu" , "gd" , "tb" , "dy" , "ho" , "er" , "tm" , "yb" ,
            "lu" };
    private String[] actinide = new String[] { "ac" , "th" , "pa" , "u" , "np" , "pu" , "am" , "cm" , "bk" , "cf" , "es" , "fm" , "md" , "no" ,
            "lr" };
    /**
     * Ids of two TextViews that have no element of their own; the all-hide and all-show helpers
     * toggle them together with the tiles, so they vanish under any group filter and return with
     * the full table.
     */
    private String[] lbl = new String[] { "lbl1" , "lbl2" };

    private String element = "";
    /**
     * Shared hand-off between the group handlers and playAssetSound: each handler stores a clip
     * base name here just before calling it, and playAssetSound builds the asset path from
     * whatever value is current.
     */
    private String sound_file = "";

    /**
     * Builds the table: locks orientation, inflates the layout, wires one click listener per tile
     * and one per group image, then wires the two navigation images.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Changing screen orientation to Landscape
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);

        // The landscape request above is made before super.onCreate and before the layout is
        // inflated, so the first layout pass can already use the requested orientation.
        super.onCreate(savedInstanceState);
        // All findViewById calls below depend on this layout being set first; before it, they
        // would return null and the setOnClickListener calls would fail.
        setContentView(R.layout.a_02_main);

        // These lookups only store the group images; their listeners are attached further down,
        // after every tile has its own listener.
        img_alkali_metal = findViewById(R.id.alkali_metal);
        img_alkaline_earth = findViewById(R.id.alkaline_earth);
        img_transition_metal = findViewById(R.id.transsition_metal);
        img_basic_metal = findViewById(R.id.basic_metal);
        img_semi_metal = findViewById(R.id.semi_metal);
        img_non_metal = findViewById(R.id.non_metal);
        img_halogen = findViewById(R.id.halogen);
        img_nobel_gas = findViewById(R.id.nobel_gas);
        img_lanthinide = findViewById(R.id.lanthinide);
        img_actinide = findViewById(R.id.actinide);
        img_all = findViewById(R.id.all);

        title = findViewById(R.id.title);

        // Each tile follows the same pattern: the id in findViewById, the string passed to showElement
        // and the entry in the group array are all the same text, and all three must change
        // together. The listener fires only while the tile is enabled and visible, so after a
        // group filter only that group's tiles respond.
        li = findViewById(R.id.li);
        // Tapping this tile calls showElement("li"), which starts the detail screen with "li" as its
        // "element" extra.
        li.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("li");
            }
        });

        na = findViewById(R.id.na);
        na.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("na");
            }
        });

        k = findViewById(R.id.k);
        k.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("k");
            }
        });

        rb = findViewById(R.id.rb);
        rb.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("rb");
            }
        });

        cs = findViewById(R.id.cs);
        cs.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("cs");
            }
        });

        fr = findViewById(R.id.fr);
        fr.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("fr");
            }
        });

        // Tiles be through ra form the alkaline_earth array's six entries and are wired the same
        // way as the alkali tiles above.
        be = findViewById(R.id.be);
        be.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("be");
            }
        });

        mg = findViewById(R.id.mg);
        mg.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("mg");
            }
        });

        ca = findViewById(R.id.ca);
        ca.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("ca");
            }
        });

        sr = findViewById(R.id.sr);
        sr.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("sr");
            }
        });

        ba = findViewById(R.id.ba);
        ba.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("ba");
            }
        });

        ra = findViewById(R.id.ra);
        ra.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("ra");
            }
        });

        // Tiles sc through cn form transition_metal, the largest block at 38 tiles.
        sc = findViewById(R.id.sc);
        sc.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("sc");
            }
        });

        ti = findViewById(R.id.ti);
        ti.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("ti");
            }
        });

        // Inside this listener the name v refers to the onClick parameter, the clicked view, which
        // hides the field v; the field is only used on the lines outside the listener.
        v = findViewById(R.id.v);
        v.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("v");
            }
        });

        cr = findViewById(R.id.cr);
        cr.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("cr");
            }
        });

        mn = findViewById(R.id.mn);
        mn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("mn");
            }
        });

        fe = findViewById(R.id.fe);
        fe.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("fe");
            }
        });

        co = findViewById(R.id.co);
        co.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("co");
            }
        });

        ni = findViewById(R.id.ni);
        ni.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("ni");
            }
        });

        cu = findViewById(R.id.cu);
        cu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("cu");
            }
        });

        zn = findViewById(R.id.zn);
        zn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("zn");
            }
        });

        y = findViewById(R.id.y);
        y.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("y");
            }
        });

        zr = findViewById(R.id.zr);
        zr.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("zr");
            }
        });

        nb = findViewById(R.id.nb);
        nb.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("nb");
            }
        });

        mo = findViewById(R.id.mo);
        mo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("mo");
            }
        });

        tc = findViewById(R.id.tc);
        tc.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("tc");
            }
        });

        ru = findViewById(R.id.ru);
        ru.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("ru");
            }
        });

        rh = findViewById(R.id.rh);
        rh.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("rh");
            }
        });

        pd = findViewById(R.id.pd);
        pd.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("pd");
            }
        });

        ag = findViewById(R.id.ag);
        ag.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("ag");
            }
        });

        cd = findViewById(R.id.cd);
        cd.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("cd");
            }
        });

        hf = findViewById(R.id.hf);
        hf.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("hf");
            }
        });

        ta = findViewById(R.id.ta);
        ta.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("ta");
            }
        });

        w = findViewById(R.id.w);
        w.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("w");
            }
        });

        re = findViewById(R.id.re);
        re.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("re");
            }
        });

        os = findViewById(R.id.os);
        os.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("os");
            }
        });

        ir = findViewById(R.id.ir);
        ir.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("ir");
            }
        });

        pt = findViewById(R.id.pt);
        pt.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("pt");
            }
        });

        au = findViewById(R.id.au);
        au.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("au");
            }
        });

        hg = findViewById(R.id.hg);
        hg.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("hg");
            }
        });

        rf = findViewById(R.id.rf);
        rf.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("rf");
            }
        });

        db = findViewById(R.id.db);
        db.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("db");
            }
        });

        sg = findViewById(R.id.sg);
        sg.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("sg");
            }
        });

        bh = findViewById(R.id.bh);
        bh.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("bh");
            }
        });

        hs = findViewById(R.id.hs);
        hs.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("hs");
            }
        });

        mt = findViewById(R.id.mt);
        mt.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("mt");
            }
        });

        ds = findViewById(R.id.ds);
        ds.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("ds");
            }
        });

        rg = findViewById(R.id.rg);
        rg.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("rg");
            }
        });

        cn = findViewById(R.id.cn);
        cn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("cn");
            }
        });

        // Tiles al through lv form basic_metal, eleven entries; in and as below are ordinary Java
        // identifiers here.
        al = findViewById(R.id.al);
        al.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("al");
            }
        });

        ga = findViewById(R.id.ga);
        ga.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("ga");
            }
        });

        in = findViewById(R.id.in);
        in.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("in");
            }
        });

        sn = findViewById(R.id.sn);
        sn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("sn");
            }
        });

        tl = findViewById(R.id.tl);
        tl.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("tl");
            }
        });

        pb = findViewById(R.id.pb);
        pb.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("pb");
            }
        });

        bi = findViewById(R.id.bi);
        bi.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("bi");
            }
        });

        nh = findViewById(R.id.nh);
        nh.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("nh");
            }
        });

        fl = findViewById(R.id.fl);
        fl.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("fl");
            }
        });

        mc = findViewById(R.id.mc);
        mc.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("mc");
            }
        });

        lv = findViewById(R.id.lv);
        lv.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("lv");
            }
        });

        // Tiles b through po form semi_metal, seven entries.
        b = findViewById(R.id.b);
        b.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("b");
            }
        });

        si = findViewById(R.id.si);
        si.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("si");
            }
        });

        ge = findViewById(R.id.ge);
        ge.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("ge");
            }
        });

        as = findViewById(R.id.as);
        as.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("as");
            }
        });

        sb = findViewById(R.id.sb);
        sb.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("sb");
            }
        });

        te = findViewById(R.id.te);
        te.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("te");
            }
        });

        po = findViewById(R.id.po);
        po.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("po");
            }
        });

        // Tiles h through se form non_metal, seven entries.
        h = findViewById(R.id.h);
        h.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("h");
            }
        });

        c = findViewById(R.id.c);
        c.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("c");
            }
        });

        n = findViewById(R.id.n);
        n.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("n");
            }
        });

        o = findViewById(R.id.o);
        o.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("o");
            }
        });

        p = findViewById(R.id.p);
        p.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("p");
            }
        });

        s = findViewById(R.id.s);
        s.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("s");
            }
        });

        se = findViewById(R.id.se);
        se.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("se");
            }
        });

        // Tiles f through ts form halogen, six entries.
        f = findViewById(R.id.f);
        f.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("f");
            }
        });

        cl = findViewById(R.id.cl);
        cl.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("cl");
            }
        });

        br = findViewById(R.id.br);
        br.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("br");
            }
        });

        i = findViewById(R.id.i);
        i.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("i");
            }
        });

        at = findViewById(R.id.at);
        at.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("at");
            }
        });

        ts = findViewById(R.id.ts);
        ts.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("ts");
            }
        });

        // Tiles he through og form nobel_gas, seven entries.
        he = findViewById(R.id.he);
        he.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("he");
            }
        });

        ne = findViewById(R.id.ne);
        ne.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("ne");
            }
        });

        ar = findViewById(R.id.ar);
        ar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("ar");
            }
        });

        kr = findViewById(R.id.kr);
        kr.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("kr");
            }
        });

        xe = findViewById(R.id.xe);
        xe.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("xe");
            }
        });

        rn = findViewById(R.id.rn);
        rn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("rn");
            }
        });

        og = findViewById(R.id.og);
        og.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("og");
            }
        });

        // Tiles la through lu form lanthinide, fifteen entries.
        la = findViewById(R.id.la);
        la.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("la");
            }
        });

        ce = findViewById(R.id.ce);
        ce.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("ce");
            }
        });

        pr = findViewById(R.id.pr);
        pr.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("pr");
            }
        });

        nd = findViewById(R.id.nd);
        nd.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("nd");
            }
        });

        pm = findViewById(R.id.pm);
        pm.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("pm");
            }
        });

        sm = findViewById(R.id.sm);
        sm.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("sm");
            }
        });

        eu = findViewById(R.id.eu);
        eu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("eu");
            }
        });

        gd = findViewById(R.id.gd);
        gd.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("gd");
            }
        });

        tb = findViewById(R.id.tb);
        tb.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("tb");
            }
        });

        dy = findViewById(R.id.dy);
        dy.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("dy");
            }
        });

        ho = findViewById(R.id.ho);
        ho.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("ho");
            }
        });

        er = findViewById(R.id.er);
        er.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("er");
            }
        });

        tm = findViewById(R.id.tm);
        tm.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("tm");
            }
        });

        yb = findViewById(R.id.yb);
        yb.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("yb");
            }
        });

        lu = findViewById(R.id.lu);
        lu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("lu");
            }
        });

        // Tiles ac through lr form actinide, fifteen entries, the last block of tiles before the
        // group listeners.
        ac = findViewById(R.id.ac);
        ac.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("ac");
            }
        });

        th = findViewById(R.id.th);
        th.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("th");
            }
        });

        pa = findViewById(R.id.pa);
        pa.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("pa");
            }
        });

        u = findViewById(R.id.u);
        u.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("u");
            }
        });

        np = findViewById(R.id.np);
        np.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("np");
            }
        });

        pu = findViewById(R.id.pu);
        pu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("pu");
            }
        });

        am = findViewById(R.id.am);
        am.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("am");
            }
        });

        cm = findViewById(R.id.cm);
        cm.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("cm");
            }
        });

        bk = findViewById(R.id.bk);
        bk.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("bk");
            }
        });

        cf = findViewById(R.id.cf);
        cf.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("cf");
            }
        });

        es = findViewById(R.id.es);
        es.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("es");
            }
        });

        fm = findViewById(R.id.fm);
        fm.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("fm");
            }
        });

        md = findViewById(R.id.md);
        md.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("md");
            }
        });

        no = findViewById(R.id.no);
        no.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("no");
            }
        });

        lr = findViewById(R.id.lr);
        lr.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showElement("lr");
            }
        });

        // Every group filter follows the same order: first disable and hide all 118 tiles and both
        // labels, then enable and show only the chosen array. For this group the 118 views end
        // with just 6 enabled and visible; resetting first is what clears tiles left on by an
        // earlier filter.
        img_alkali_metal.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                disableAllElements();
                inVisibleAllElements();
                enableElements(alkali_metal);
                visibleElements(alkali_metal);
                // Only the heading's text and colour change; the group image itself keeps its
                // look.
                title.setText("Alkali metal elements");
                title.setTextColor(Color.parseColor("#F955E3"));

                // The clip name is stored before playAssetSound is called because that method
                // reads this field; here it resolves to sound_en/title_alkali.mp3.
                sound_file = "title_alkali";
                // A new player is made on every tap, so tapping groups quickly can play clips over
                // each other.
                playAssetSound();
            }
        });

        // This handler shows the group before enabling it, the reverse of the others; the end
        // state is the same because both steps touch only the six alkaline_earth tiles.
        img_alkaline_earth.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                disableAllElements();
                inVisibleAllElements();
                visibleElements(alkaline_earth);
                enableElements(alkaline_earth);
                title.setText("Alkaline earth elements");
                title.setTextColor(Color.parseColor("#F607B5"));

                sound_file = "title_alkaline";
                playAssetSound();
            }
        });

        // After this filter 38 of the 118 tiles stay enabled and visible.
        img_transition_metal.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                disableAllElements();
                inVisibleAllElements();
                enableElements(transition_metal);
                visibleElements(transition_metal);
                title.setText("Transition metal elements");
                title.setTextColor(Color.parseColor("#07D9F6"));

                sound_file = "title_transition";
                playAssetSound();
            }
        });

        // From this group on, the filter steps run inside a try whose catch is empty, so any
        // exception during them ends the tap with no message.
        img_basic_metal.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                disableAllElements();
                inVisibleAllElements();
                enableElements(basic_metal);
                visibleElements(basic_metal);
                title.setText("Basic metal elements");
                title.setTextColor(Color.parseColor("#F69B07"));
                sound_file = "title_basic";
                playAssetSound();
            }catch (Exception z){

                }
            }
        });

        // Same filter sequence for the seven semi_metal tiles; the clip is
        // sound_en/title_semi.mp3.
        img_semi_metal.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    disableAllElements();
                    inVisibleAllElements();
                    enableElements(semi_metal);
                    visibleElements(semi_metal);
                    title.setText("Semi-metal elements");
                    title.setTextColor(Color.parseColor("#0CEF90"));
                    sound_file = "title_semi";
                    playAssetSound();
                }catch (Exception z){

                }
            }
        });

        // Same filter sequence for the seven non_metal tiles.
        img_non_metal.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    disableAllElements();
                    inVisibleAllElements();
                    enableElements(non_metal);
                    visibleElements(non_metal);
                    title.setText("Non metal elements");
                    title.setTextColor(Color.parseColor("#318FF3"));
                    sound_file = "title_non";
                    playAssetSound();
                }catch (Exception z){

                }
            }
        });

        // Same filter sequence for the six halogen tiles.
        img_halogen.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    disableAllElements();
                    inVisibleAllElements();
                    enableElements(halogen);
                    visibleElements(halogen);
                    title.setText("Halogen elements");
                    title.setTextColor(Color.parseColor("#F37231"));
                    sound_file = "title_halogen";
                    playAssetSound();
                }catch (Exception z){

                }
            }
        });

        // Same filter sequence for the seven nobel_gas tiles; the clip name here is title_noble,
        // not the field's spelling.
        img_nobel_gas.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    disableAllElements();
                    inVisibleAllElements();
                    enableElements(nobel_gas);
                    visibleElements(nobel_gas);
                    title.setText("Noble gas elements");
                    title.setTextColor(Color.parseColor("#D18115"));
                    sound_file = "title_noble";
                    playAssetSound();
                }catch (Exception z){

                }
            }
        });

        // Same filter sequence for the fifteen lanthinide tiles; the clip name is
        // title_lanthanide.
        img_lanthinide.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    disableAllElements();
                    inVisibleAllElements();
                    enableElements(lanthinide);
                    visibleElements(lanthinide);
                    // The heading text uses the same spelling as the field and array names.
                    title.setText("Lanthinide elements");
                    title.setTextColor(Color.parseColor("#31F442"));
                    sound_file = "title_lanthanide";
                    playAssetSound();
                }catch (Exception z){

                }
            }
        });

        // Same filter sequence for the fifteen actinide tiles.
        img_actinide.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    disableAllElements();
                    inVisibleAllElements();
                    enableElements(actinide);
                    visibleElements(actinide);
                    title.setText("Actinide elements");
                    title.setTextColor(Color.parseColor("#ED1626"));
                    sound_file = "title_actinide";
                    playAssetSound();
                }catch (Exception z){

                }
            }
        });

        // Restores the whole table. No reset step is needed because every tile ends visible and
        // enabled, and the show step also brings back lbl1 and lbl2, which every group filter had
        // hidden.
        img_all.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    visibleAllElements();
                    enableAllElements();
                    title.setText("Periodic table of elements");
                    title.setTextColor(Color.parseColor("#FFFFFF"));
                    sound_file = "title_periodic";
                    playAssetSound();
                }catch (Exception z){

                }
            }
        });


        // Looked up into a local rather than a field because only its click listener needs it.
        ImageView mode = this.findViewById(R.id.mode);
        mode.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                try {
                    // Opens activity_04_series_apps on top of this screen; this activity stays on
                    // the back stack, so its filter state is still there on return.
                    Intent data = new Intent(activity_02_main.this, activity_04_series_apps.class);
                    startActivity(data);
                } catch (Exception e) {
                    // A failure to start the screen is shown to the user as a short toast with the
                    // exception's text instead of ending the app.
                    Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Second navigation image; it follows the same pattern as mode but opens
        // activity_05_quiz_panel_1.
        ImageView quiz2 = this.findViewById(R.id.quiz2);
        quiz2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                try {
                    Intent data = new Intent(activity_02_main.this, activity_05_quiz_panel_1.class);
                    startActivity(data);
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }



    //Enable the element images whose ids are given
    public Boolean enableElements(String[] ss){
        // Resolves each name through getIdentifier to a layout id at runtime; every entry must
        // therefore name a view in a_02_main. Enabling affects only whether the tile accepts taps,
        // not whether it is drawn.
        for(String data: ss)
        { findViewById(getResources().getIdentifier(data, "id", getPackageName())).setEnabled(true); }
        // Always returns true; no caller branches on it.
        return true;
    }

    /**
     * Runs enableElements over all ten arrays in turn, which covers all 118 tiles; it does not
     * touch lbl1 and lbl2, which have no click behaviour here.
     */
    public Boolean enableAllElements(){
        enableElements(alkali_metal);
        enableElements(alkaline_earth);
        enableElements(transition_metal);
        enableElements(basic_metal);
        enableElements(semi_metal);
        enableElements(non_metal);
        enableElements(halogen);
        enableElements(nobel_gas);
        enableElements(lanthinide);
        enableElements(actinide);
        return true;
    }

    /**
     * Mirror of enableElements: same name-to-view lookup, but setEnabled(false), so a disabled
     * tile's listener does not fire even while it is still drawn.
     */
    public Boolean disableElements(String[] ss){
        for(String data: ss)
        { findViewById(getResources().getIdentifier(data, "id", getPackageName())).setEnabled(false); }
        return true;
    }

    /**
     * Disables all 118 tiles. Each group filter calls this first so that tiles enabled by an
     * earlier filter do not stay tappable.
     */
    public Boolean disableAllElements(){
        disableElements(alkali_metal);
        disableElements(alkaline_earth);
        disableElements(transition_metal);
        disableElements(basic_metal);
        disableElements(semi_metal);
        disableElements(non_metal);
        disableElements(halogen);
        disableElements(nobel_gas);
        disableElements(lanthinide);
        disableElements(actinide);
        return true;
    }

    /**
     * Sets each named tile to VISIBLE with the same getIdentifier lookup; visibility and enabled
     * state are kept apart, so callers pair this with enableElements.
     */
    public Boolean visibleElements(String[] ss){
        for(String data: ss)
        { findViewById(getResources().getIdentifier(data, "id", getPackageName())).setVisibility(View.VISIBLE); }
        return true;
    }

    /**
     * Shows all ten groups, then shows the two label TextViews, so the full table and its labels
     * come back together.
     */
    public Boolean visibleAllElements(){
        visibleElements(alkali_metal);
        visibleElements(alkaline_earth);
        visibleElements(transition_metal);
        visibleElements(basic_metal);
        visibleElements(semi_metal);
        visibleElements(non_metal);
        visibleElements(halogen);
        visibleElements(nobel_gas);
        visibleElements(lanthinide);
        visibleElements(actinide);


        for(String data1: lbl)
        { findViewById(getResources().getIdentifier(data1, "id", getPackageName())).setVisibility(View.VISIBLE); }
        return true;
    }


    /**
     * INVISIBLE keeps each hidden tile's space in the layout, so the tiles left on screen stay at
     * their usual table positions instead of moving.
     */
    public Boolean inVisibleElements(String[] ss){
        for(String data: ss)
        { findViewById(getResources().getIdentifier(data, "id", getPackageName())).setVisibility(View.INVISIBLE); }
        return true;
    }

    /**
     * Hides all 118 tiles group by group, then the two labels; group filters call it after
     * disableAllElements and before showing their own array.
     */
    public Boolean inVisibleAllElements(){
        inVisibleElements(alkali_metal);
        inVisibleElements(alkaline_earth);
        inVisibleElements(transition_metal);
        inVisibleElements(basic_metal);
        inVisibleElements(semi_metal);
        inVisibleElements(non_metal);
        inVisibleElements(halogen);
        inVisibleElements(nobel_gas);
        inVisibleElements(lanthinide);
        inVisibleElements(actinide);


        // The labels are hidden with the tiles so that a group filter shows nothing but that
        // group's tiles.
        for(String data1: lbl)
        { findViewById(getResources().getIdentifier(data1, "id", getPackageName())).setVisibility(View.INVISIBLE); }

        return true;
    }




    //Opens the detail view for the given element
    public void showElement(String elementData) {

        // The extra is keyed "element" and holds the tile's id string as given, for example "fe"
        // for the fe tile; no check is made that the string names a real tile.
        Intent data = new Intent(activity_02_main.this, activity_03_showView.class);
        data.putExtra("element", elementData);
        // Starts the detail screen on top of this one, so going back returns to the table with its
        // current filter still in place.
        startActivity(data);
    }


    //Plays the current title sound from the assets
    public void playAssetSound()  {
        // Any exception below, such as a missing asset, is caught at the end and only printed, so
        // a failed clip never interrupts the filter that asked for it.
        // A new player for every call; each one frees itself in its completion listener, or in the
        // catch if the clip fails, so repeated calls do not reuse or stop a player still playing.
        final MediaPlayer audio = new MediaPlayer();
        try {

            // The path is built from the current sound_file, for example "title_halogen" becomes
            // sound_en/title_halogen.mp3. openFd needs the asset to be stored uncompressed in the
            // package; otherwise it throws and the clip is skipped.
            AssetFileDescriptor descriptor = getAssets().openFd("sound_en/" + sound_file + ".mp3");
            // The offset and length limit playback to this asset's bytes inside the package file
            // the descriptor points into.
            audio.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
            // The descriptor is closed right after handing it to the player, so no file handle
            // stays open once setDataSource has returned.
            descriptor.close();

            //Release the player once playback has finished
            audio.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Releasing on completion frees the player's native resources as soon as the
                    // clip ends; the player is not used again after this.
                    audio.release();
                }

                public void OnPaused(MediaPlayer player) {
                    audio.release();
                }

                public void OnPrepared(MediaPlayer player) {

                }
            });

            // prepare() runs synchronously and must finish before start(); a malformed file makes
            // it throw into the catch below.
            audio.prepare();
            audio.setVolume(1f, 1f);
            // Looping is turned off so that playback reaches its end and the completion listener
            // above runs and releases the player.
            audio.setLooping(false);
            audio.start();
        } catch (Exception e) {
            // Only the stack trace is printed; the user sees no message and the filter that
            // started the clip has already taken effect.
            audio.release();
            e.printStackTrace();
        }
    }

}
