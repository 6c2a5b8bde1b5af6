/*
 * Maps a file, or a file name, to the small icon of its extension. iconForFile reduces a File to
 * its last name element and hands it to iconForFileName. That method takes the text after the
 * final dot, lowercases it and scans the extensionIcons table for it. The table pairs each icon
 * with the extensions that share it, and the scan returns the icon of the row that matched.
 * Directories, null input, names with no usable extension and extensions absent from the table all
 * fall back to defaultIcon. Both fields are static final and nothing in the class writes to them
 * after initialization, so lookups can be made in any order and need no setup call.
 */
package unnamed;

import java.io.File;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Static lookup from file names to small GIF icons. The default icon and every icon in the table
 * are built while the class initializes, so the first use of FileIcons loads every image listed.
 */
public class FileIcons
{
    /**
     * The leading slash makes the path absolute from the classpath root rather than relative to
     * this class's package. Callers get defaultIcon for null or empty names, names without an
     * extension, unknown extensions and directories.
     */
    public static final Icon defaultIcon =  new ImageIcon(FileIcons.class.getResource("/image/fFile.gif"));
    /**
     * Each row holds its icon in cell 0 and one or more extensions in cells 1 and up.
     * iconForFileName only compares cells 1 and up, and only ever returns cell 0. Matching uses
     * equals against an extension that has been lowercased and has lost its dot, so a cell written
     * with a capital letter or a leading dot could never match; every cell here is lowercase and
     * dotless. The pfx row also holds p12, so both names give pfx.gif. Each row builds its own
     * ImageIcon from a classpath resource, and getResource yields null for a resource it cannot
     * find, so every listed path has to be present for the icons to be built.
     */
    private static final Object[][] extensionIcons = {
        //abr
        {
            new ImageIcon(FileIcons.class.getResource("/icon/abr.gif")),
            "abr"
        },
        //aca
        {
            new ImageIcon(FileIcons.class.getResource("/icon/aca.gif")),
            "aca" , "acg" , "acs"
        },
        //acf
        {
            new ImageIcon(FileIcons.class.getResource("/icon/acf.gif")),
            "acf"
        },
        //aco
        {
            new ImageIcon(FileIcons.class.getResource("/icon/aco.gif")),
            "aco" , "act"
        },
        //acv
        {
            new ImageIcon(FileIcons.class.getResource("/icon/acv.gif")),
            "acv" , "atf"
        },
        //acw
        {
            new ImageIcon(FileIcons.class.getResource("/icon/acw.gif")),
            "acw"
        },
        //ade
        {
            new ImageIcon(FileIcons.class.getResource("/icon/ade.gif")),
            "ade"
        },
        //adn
        {
            new ImageIcon(FileIcons.class.getResource("/icon/adn.gif")),
            "adn"
        },
        //ado
        {
            new ImageIcon(FileIcons.class.getResource("/icon/ado.gif")),
            "ado" , "ahs" , "atn" , "ava" ,"axt" , "ffo"
        },
        //adp
        {
            new ImageIcon(FileIcons.class.getResource("/icon/adp.gif")),
            "adp"
        },
        //ahu
        {
            new ImageIcon(FileIcons.class.getResource("/icon/ahu.gif")),
            "ahu" , "asv" , "cha"
        },
        //aif, aifc, aiff, avi, asf, asx, au, cda, ivf, mid, midi, mp3, mpg, m1v, mp2, mp2v, mpa, mpe, mpeg, mpv2, rmi, snd, wav, wax, wm, wma, wmd, wmp, wms, wmv, wmx, wmz, wvx
        {
            new ImageIcon(FileIcons.class.getResource("/icon/aif.gif")),
            "aif", "aifc" , "aiff" , "avi" , "asf" , "asx" , "au" , "cda" , "ivf" , "mid" , "midi" , "mp3" , "mpg" , "m1v" ,
            "mp2" , "mp2v" , "mpa" , "mpe" , "mpeg" , "mpv2" , "rmi" , "snd" , "wav" , "wax" , "wm" , "wma" , "wmd" , "wmp" , "wms" , "wmv" , "wmx" , "wmz" , "wvx"
        },
        //aim
        {
            new ImageIcon(FileIcons.class.getResource("/icon/aim.gif")),
            "aim"
        },
        //ais
        {
            new ImageIcon(FileIcons.class.getResource("/icon/ais.gif")),
            "ais"
        },
        //alv
        {
            new ImageIcon(FileIcons.class.getResource("/icon/alv.gif")),
            "alv"
        },
        //amp
        {
            new ImageIcon(FileIcons.class.getResource("/icon/amp.gif")),
            "amp"
        },
        //ams
        {
            new ImageIcon(FileIcons.class.getResource("/icon/ams.gif")),
            "ams"
        },
        //ani ,asa ,awx ,cdx ,cur ,drv ,hta ,ico ,ivt ,jod ,otf ,p10 ,p7m ,pkg ,pko ,psw ,spl ,swf ,sys ,tlb
        {
            new ImageIcon(FileIcons.class.getResource("/icon/ani.gif")),
            "ani" , "asa" , "awx" , "cdx" , "cur" , "drv" , "hta" , "ico" , "ivt" , "jod" , "otf" , "p10" , "p7m" , "pkg" , "pko" , "psw" , "spl" , "swf" , "sys" , "tlb"
        },
        //api
        {
            new ImageIcon(FileIcons.class.getResource("/icon/api.gif")),
            "api"
        },
        //apl ,8ba ,8bc ,8be ,8bf ,8bi ,8bp ,8bs ,8bx ,8by ,8li;
        {
            new ImageIcon(FileIcons.class.getResource("/icon/apl.gif")),
            "apl" , "8ba" , "8bc" ,"8be" ,"8bf" , "8bi" , "8bp" , "8bs" , "8bx" , "8by", "8li"
        }, //asp ,ast
        {
            new ImageIcon(FileIcons.class.getResource("/icon/asp.gif")),
            "asp" , "ast"
        }, //audiocd
        {
            new ImageIcon(FileIcons.class.getResource("/icon/audiocd.gif")),
            "audiocd"
        }, // bat
        {
            new ImageIcon(FileIcons.class.getResource("/icon/bat.gif")),
            "bat"
        }, //bkf
        {
            new ImageIcon(FileIcons.class.getResource("/icon/bkf.gif")),
            "bkf"
        }, //blg
        {
            new ImageIcon(FileIcons.class.getResource("/icon/blg.gif")),
            "blg"
        }, //blt
        {
            new ImageIcon(FileIcons.class.getResource("/icon/blt.gif")),
            "blt"
        }, //bmp
        {
            new ImageIcon(FileIcons.class.getResource("/icon/bmp.gif")),
            "bmp"
        },
        //box
        {
            new ImageIcon(FileIcons.class.getResource("/icon/box.gif")),
            "box"
        },
        //bsc
        {
            new ImageIcon(FileIcons.class.getResource("/icon/bsc.gif")),
            "bsc"
        },
        //c
        {
            new ImageIcon(FileIcons.class.getResource("/icon/c.gif")),
            "c"
        },
        //cab
        {
            new ImageIcon(FileIcons.class.getResource("/icon/cab.gif")),
            "cab"
        },
        //cat
        {
            new ImageIcon(FileIcons.class.getResource("/icon/cat.gif")),
            "cat"
        },
        //cdf
        {
            new ImageIcon(FileIcons.class.getResource("/icon/cdf.gif")),
            "cdf"
        },
        //cdp
        {
            new ImageIcon(FileIcons.class.getResource("/icon/cdp.gif")),
            "cdp"
        },
        //cer , crt , der , p7r , p7b , spc
        {
            new ImageIcon(FileIcons.class.getResource("/icon/cer.gif")),
            "cer" , "crt" , "der" , "p7r" , "p7b" , "spc"
        },
        //chm
        {
            new ImageIcon(FileIcons.class.getResource("/icon/chm.gif")),
            "chm"
        },
        //cht
        {
            new ImageIcon(FileIcons.class.getResource("/icon/cht.gif")),
            "cht"
        },
        //cil
        {
            new ImageIcon(FileIcons.class.getResource("/icon/cil.gif")),
            "cil"
        },
        //clp
        {
            new ImageIcon(FileIcons.class.getResource("/icon/clp.gif")),
            "clp"
        },
        //cnf
        {
            new ImageIcon(FileIcons.class.getResource("/icon/cnf.gif")),
            "cnf"
        },
        //cov
        {
            new ImageIcon(FileIcons.class.getResource("/icon/cov.gif")),
            "cov"
        },
        //cpl
        {
            new ImageIcon(FileIcons.class.getResource("/icon/cpl.gif")),
            "cpl"
        },
        //cpp , cxx
        {
            new ImageIcon(FileIcons.class.getResource("/icon/cpp.gif")),
            "cpp" , "cxx"
        },
        //crl
        {
            new ImageIcon(FileIcons.class.getResource("/icon/crl.gif")),
            "crl"
        },
        //csf
        {
            new ImageIcon(FileIcons.class.getResource("/icon/csf.gif")),
            "csf"
        },
        //csh
        {
            new ImageIcon(FileIcons.class.getResource("/icon/csh.gif")),
            "csh"
        },
        //csv
        {
            new ImageIcon(FileIcons.class.getResource("/icon/csv.gif")),
            "csv"
        },
        //db, 386, chk, ocx, sdb, vxd
        {
            new ImageIcon(FileIcons.class.getResource("/icon/db.gif")),
            "db", "386", "chk", "ocx", "sdb", "vxd"
        },
        //ddf;
        {
            new ImageIcon(FileIcons.class.getResource("/icon/ddf.gif")),
            "ddf"
        },
        //desklink;
        {
            new ImageIcon(FileIcons.class.getResource("/icon/desklink.gif")),
            "desklink"
        },
        //dib;
        {
            new ImageIcon(FileIcons.class.getResource("/icon/dib.gif")),
            "dib"
        },
        //dif slk
        {
            new ImageIcon(FileIcons.class.getResource("/icon/dif.gif")),
            "dif", "slk"
        },
        //divx
        {
            new ImageIcon(FileIcons.class.getResource("/icon/divx.gif")),
            "divx"
        },
        //dll
        {
            new ImageIcon(FileIcons.class.getResource("/icon/dll.gif")),
            "dll"
        },
        //doc
        {
            new ImageIcon(FileIcons.class.getResource("/icon/doc.gif")),
            "doc"
        },
        //dochtml , dothtml
        {
            new ImageIcon(FileIcons.class.getResource("/icon/dochtml.gif")),
            "dochtml" , "dothtml"
        },
        //dot
        {
            new ImageIcon(FileIcons.class.getResource("/icon/dot.gif")),
            "dot"
        },
        //dsm
        {
            new ImageIcon(FileIcons.class.getResource("/icon/dsm.gif")),
            "dsm"
        },
        //dsn
        {
            new ImageIcon(FileIcons.class.getResource("/icon/dsn.gif")),
            "dsn"
        },
        //dsp, dsw
        {
            new ImageIcon(FileIcons.class.getResource("/icon/dsp.gif")),
            "dsp", "dsw"
        },
        //dun  , pbk , rnk
        {
            new ImageIcon(FileIcons.class.getResource("/icon/dun.gif")),
            "dun", "pbk", "rnk"
        },
        //dvd
        {
            new ImageIcon(FileIcons.class.getResource("/icon/dvd.gif")),
            "dvd"
        },
        //eml , userprofile
        {
            new ImageIcon(FileIcons.class.getResource("/icon/eml.gif")),
            "eml" , "userprofile"
        },
        //exe
        {
            new ImageIcon(FileIcons.class.getResource("/icon/exe.gif")),
            "exe"
        },
        //fav
        {
            new ImageIcon(FileIcons.class.getResource("/icon/fav.gif")),
            "fav"
        },
        //fdf , xfdf
        {
            new ImageIcon(FileIcons.class.getResource("/icon/fdf.gif")),
            "fdf" , "xfdf"
        },
        //fon
        {
            new ImageIcon(FileIcons.class.getResource("/icon/fon.gif")),
            "fon"
        },
        //fphtml
        {
            new ImageIcon(FileIcons.class.getResource("/icon/fphtml.gif")),
            "fphtml"
        },
        //fpweb
        {
            new ImageIcon(FileIcons.class.getResource("/icon/fpweb.gif")),
            "fpweb"
        },
        //gif emf png wmf
        {
            new ImageIcon(FileIcons.class.getResource("/icon/gif.gif")),
            "gif" , "emf" , "png" ,"wmf"
        },
        //gix , gfi , gfx , gim ,  gna , gnx , gwx , gwz
        {
            new ImageIcon(FileIcons.class.getResource("/icon/gix.gif")),
            "gix" , "gfi" , "gfx" ,  "gim" ,  "gna" , "gnx" , "gwx" , "gwz"
        },
        //gra
        {
            new ImageIcon(FileIcons.class.getResource("/icon/gra.gif")),
            "gra"
        },
        //grd
        {
            new ImageIcon(FileIcons.class.getResource("/icon/grd.gif")),
            "grd"
        },
        //grp
        {
            new ImageIcon(FileIcons.class.getResource("/icon/grp.gif")),
            "grp"
        },
        //h
        {
            new ImageIcon(FileIcons.class.getResource("/icon/h.gif")),
            "h"
        },
        //hlp , msrcincident
        {
            new ImageIcon(FileIcons.class.getResource("/icon/hlp.gif")),
            "hlp" , "msrcincident"
        },
        //hpp , hxx ,
        {
            new ImageIcon(FileIcons.class.getResource("/icon/hpp.gif")),
            "hpp" , "hxx"
        },
        //hpf, pnq, scm, uin
        {
            new ImageIcon(FileIcons.class.getResource("/icon/hpf.gif")),
            "hpf", "pnq", "scm", "uin"
        },
        //ht
        {
            new ImageIcon(FileIcons.class.getResource("/icon/ht.gif")),
            "ht"
        },
        // htm, html, htw, htx, stm, url
        {
            new ImageIcon(FileIcons.class.getResource("/icon/htm.gif")),
            "htm", "html", "htw", "htx", "stm", "url"
        },
        //htt
        {
            new ImageIcon(FileIcons.class.getResource("/icon/htt.gif")),
            "htt"
        },
        //htx
        {
            new ImageIcon(FileIcons.class.getResource("/icon/htx.gif")),
            "htx"
        },
        //icc, icm, msc
        {
            new ImageIcon(FileIcons.class.getResource("/icon/icc.gif")),
            "icc", "icm", "msc"
        },
        // iii , 323 , uls
        {
            new ImageIcon(FileIcons.class.getResource("/icon/iii.gif")),
            "iii", "323", "uls"
        },
        // ini, css , inf
        {
            new ImageIcon(FileIcons.class.getResource("/icon/ini.gif")),
            "ini", "css", "inf"
        },
        //ins , isp
        {
            new ImageIcon(FileIcons.class.getResource("/icon/ins.gif")),
            "ins", "isp"
        },
        //iqy
        {
            new ImageIcon(FileIcons.class.getResource("/icon/iqy.gif")),
            "iqy"
        },
        //it
        {
            new ImageIcon(FileIcons.class.getResource("/icon/it.gif")),
            "it"
        },
        //its
        {
            new ImageIcon(FileIcons.class.getResource("/icon/its.gif")),
            "its"
        },
        //jar , jnlp , sst , p7s
        {
            new ImageIcon(FileIcons.class.getResource("/icon/jar.gif")),
            "jar" , "jnlp" , "sst" ,"p7s"
        },
        //java; idl , vep
        {
            new ImageIcon(FileIcons.class.getResource("/icon/java.gif")),
            "java" , "idl" , "vep"
        },
        //job
        {
            new ImageIcon(FileIcons.class.getResource("/icon/job.gif")),
            "job"
        },
        //jpg , jfif , jpe , jpeg
        {
            new ImageIcon(FileIcons.class.getResource("/icon/jpg.gif")),
            "jpg" , "jfif" , "jpe" , "jpeg"
        },
        //js  , jse
        {
            new ImageIcon(FileIcons.class.getResource("/icon/js.gif")),
            "js" , "jse"
        },
        //livereg
        {
            new ImageIcon(FileIcons.class.getResource("/icon/livereg.gif")),
            "livereg"
        },
        //lwv
        {
            new ImageIcon(FileIcons.class.getResource("/icon/lwv.gif")),
            "lwv"
        },
        //m3u;
        {
            new ImageIcon(FileIcons.class.getResource("/icon/m3u.gif")),
            "m3u"
        },
        //mad
        {
            new ImageIcon(FileIcons.class.getResource("/icon/mad.gif")),
            "mad"
        },
        //maf
        {
            new ImageIcon(FileIcons.class.getResource("/icon/maf.gif")),
            "maf"
        },
        //mag
        {
            new ImageIcon(FileIcons.class.getResource("/icon/mag.gif")),
            "mag"
        },
        //mam
        {
            new ImageIcon(FileIcons.class.getResource("/icon/mam.gif")),
            "mam"
        },
        //mapimail
        {
            new ImageIcon(FileIcons.class.getResource("/icon/mapimail.gif")),
            "mapimail"
        },
        //maq
        {
            new ImageIcon(FileIcons.class.getResource("/icon/maq.gif")),
            "maq"
        },
        //mar
        {
            new ImageIcon(FileIcons.class.getResource("/icon/mar.gif")),
            "mar"
        },
        //mas
        {
            new ImageIcon(FileIcons.class.getResource("/icon/mas.gif")),
            "mas"
        },
        //mat
        {
            new ImageIcon(FileIcons.class.getResource("/icon/mat.gif")),
            "mat"
        },
        //mav
        {
            new ImageIcon(FileIcons.class.getResource("/icon/mav.gif")),
            "mav"
        },
        //maw
        {
            new ImageIcon(FileIcons.class.getResource("/icon/maw.gif")),
            "maw"
        },
        //mcr , que
        {
            new ImageIcon(FileIcons.class.getResource("/icon/mcr.gif")),
            "mcr" , "que"
        },
        //mda
        {
            new ImageIcon(FileIcons.class.getResource("/icon/mda.gif")),
            "mda"
        },
        //mdb
        {
            new ImageIcon(FileIcons.class.getResource("/icon/mdb.gif")),
            "mdb"
        },
        //mdbhtml
        {
            new ImageIcon(FileIcons.class.getResource("/icon/mdbhtml.gif")),
            "mdbhtml"
        },
        //mde
        {
            new ImageIcon(FileIcons.class.getResource("/icon/mde.gif")),
            "mde"
        },
        //mdn
        {
            new ImageIcon(FileIcons.class.getResource("/icon/mdn.gif")),
            "mdn"
        },
        //mdp
        {
            new ImageIcon(FileIcons.class.getResource("/icon/mdp.gif")),
            "mdp"
        },
        //mdt
        {
            new ImageIcon(FileIcons.class.getResource("/icon/mdt.gif")),
            "mdt"
        },
        //mdw
        {
            new ImageIcon(FileIcons.class.getResource("/icon/mdw.gif")),
            "mdw"
        },
        //mdz
        {
            new ImageIcon(FileIcons.class.getResource("/icon/mdz.gif")),
            "mdz"
        },
        //mht mhtml
        {
            new ImageIcon(FileIcons.class.getResource("/icon/mht.gif")),
            "mht" , "mhtml"
        },
        //mmm
        {
            new ImageIcon(FileIcons.class.getResource("/icon/mmm.gif")),
            "mmm"
        },
        //mov , qt
        {
            new ImageIcon(FileIcons.class.getResource("/icon/mov.gif")),
            "mov", "qt"
        },
        //msg , oft
        {
            new ImageIcon(FileIcons.class.getResource("/icon/msg.gif")),
            "msg" , "oft"
        },
        //msi , msp
        {
            new ImageIcon(FileIcons.class.getResource("/icon/msi.gif")),
            "msi" , "msp"
        },
        //msstyles
        {
            new ImageIcon(FileIcons.class.getResource("/icon/msstyles.gif")),
            "msstyles"
        },
        // mswmm
        {
            new ImageIcon(FileIcons.class.getResource("/icon/mswmm.gif")),
            "mswmm"
        },
        // nfo
        {
            new ImageIcon(FileIcons.class.getResource("/icon/nfo.gif")),
            "nfo"
        },
        // nsf
        {
            new ImageIcon(FileIcons.class.getResource("/icon/nsf.gif")),
            "nsf"
        },
        // ntf
        {
            new ImageIcon(FileIcons.class.getResource("/icon/ntf.gif")),
            "ntf"
        },
        // nmw
        {
            new ImageIcon(FileIcons.class.getResource("/icon/nmw.gif")),
            "nmw"
        },
        //nws
        {
            new ImageIcon(FileIcons.class.getResource("/icon/nws.gif")),
            "nws"
        },
        //obj idb ilk pch pdb res sbr
        {
            new ImageIcon(FileIcons.class.getResource("/icon/obj.gif")),
            "obj" , "idb" , "ilk" , "pch" , "pdb" , "res" , "sbr"
        },
        //odl
        {
            new ImageIcon(FileIcons.class.getResource("/icon/odl.gif")),
            "odl"
        },
        //opx
        {
            new ImageIcon(FileIcons.class.getResource("/icon/opx.gif")),
            "opx"
        },
        //oqy
        {
            new ImageIcon(FileIcons.class.getResource("/icon/oqy.gif")),
            "oqy"
        },
        //oss
        {
            new ImageIcon(FileIcons.class.getResource("/icon/oss.gif")),
            "oss"
        },
        //pdf , pdx
        {
            new ImageIcon(FileIcons.class.getResource("/icon/pdf.gif")),
            "pdf" , "pdx"
        },
        //pfm
        {
            new ImageIcon(FileIcons.class.getResource("/icon/pfm.gif")),
            "pfm"
        },
        //pfx
        {
            new ImageIcon(FileIcons.class.getResource("/icon/pfx.gif")),
            "pfx" , "p12"
        },
        //pma pmc pml pmr pmw
        {
            new ImageIcon(FileIcons.class.getResource("/icon/pma.gif")),
            "pma" , "pmc" , "pml" , "pmr" , "pmw"
        },
        //pmg
        {
            new ImageIcon(FileIcons.class.getResource("/icon/pmg.gif")),
            "pmg"
        },
        //pot
        {
            new ImageIcon(FileIcons.class.getResource("/icon/pot.gif")),
            "pot"
        },
        //pothtml
        {
            new ImageIcon(FileIcons.class.getResource("/icon/pothtml.gif")),
            "pothtml"
        },
        //ppa
        {
            new ImageIcon(FileIcons.class.getResource("/icon/ppa.gif")),
            "ppa"
        },
        //pps
        {
            new ImageIcon(FileIcons.class.getResource("/icon/pps.gif")),
            "pps"
        },
        //ppt
        {
            new ImageIcon(FileIcons.class.getResource("/icon/ppt.gif")),
            "ppt"
        },
        //ppthtml
        {
            new ImageIcon(FileIcons.class.getResource("/icon/ppthtml.gif")),
            "ppthtml"
        },
        //prf
        {
            new ImageIcon(FileIcons.class.getResource("/icon/prf.gif")),
            "prf"
        },
        //psd eps pxr raw
        {
            new ImageIcon(FileIcons.class.getResource("/icon/psd.gif")),
            "psd" , "eps" , "pxr" , "raw"
        },
        //psf
        {
            new ImageIcon(FileIcons.class.getResource("/icon/psf.gif")),
            "psf"
        },
        //psp
        {
            new ImageIcon(FileIcons.class.getResource("/icon/psp.gif")),
            "psp"
        },
        //pt
        {
            new ImageIcon(FileIcons.class.getResource("/icon/pt.gif")),
            "pt"
        },
        //pwz
        {
            new ImageIcon(FileIcons.class.getResource("/icon/pwz.gif")),
            "pwz"
        },
        //qds
        {
            new ImageIcon(FileIcons.class.getResource("/icon/qds.gif")),
            "qds"
        },
        //ra, ram, rjs, rm,  rmm,  rsml,  rv,  smi,  smil,  ssm
        {
            new ImageIcon(FileIcons.class.getResource("/icon/ra.gif")),
            "ra" , "ram" , "rjs" , "rm" ,  "rmm" ,  "rsml" ,  "rv" ,  "smi" ,  "smil" , "ssm"
        },
        //rar  , ace , arj , r00 , r01 , r02 , r03 , r04 , r05 ,
        // r06 , r07 , r08 , r09 , r10 , r11 , r12 , r13 , r14 , r15 , r16 , r17 , r18 , r19 , r20 , r21 , r22 , r23 , r24 , r25  , r26  , r27  , r28  , r29 , xxe
        {
            new ImageIcon(FileIcons.class.getResource("/icon/rar.gif")),
            "rar" , "ace" , "arj" , "r00" , "r01" , "r02" , "r03" , "r04" , "r05" ,
            "r06" , "r07" , "r08" , "r09" , "r10" , "r11" , "r12" , "r13"  , "r14" ,
            "r15" , "r16" , "r17" , "r18" , "r19" , "r20" , "r21" , "r22" , "r23" ,
            "r24" , "r25" , "r26" , "r27" , "r28" , "r29" , "xxe"
        },
        //rat
        {
            new ImageIcon(FileIcons.class.getResource("/icon/rat.gif")),
            "rat"
        },
        // rct , rc
        {
            new ImageIcon(FileIcons.class.getResource("/icon/rct.gif")),
            "rct" , "rc"
        },
        //rdp;
        {
            new ImageIcon(FileIcons.class.getResource("/icon/rdp.gif")),
            "rdp"
        },
        //reg;
        {
            new ImageIcon(FileIcons.class.getResource("/icon/reg.gif")),
            "reg"
        },
        //rmf
        {
            new ImageIcon(FileIcons.class.getResource("/icon/rmf.gif")),
            "rmf"
        },
        //rqy
        {
            new ImageIcon(FileIcons.class.getResource("/icon/rqy.gif")),
            "rqy"
        },
        //rtf
        {
            new ImageIcon(FileIcons.class.getResource("/icon/rtf.gif")),
            "rtf"
        },
        //sct , wsc
        {
            new ImageIcon(FileIcons.class.getResource("/icon/sct.gif")),
            "sct" , "wsc"
        },
        //shb , shs
        {
            new ImageIcon(FileIcons.class.getResource("/icon/shb.gif")),
            "shb" , "shs"
        },
        //snp
        {
            new ImageIcon(FileIcons.class.getResource("/icon/snp.gif")),
            "snp"
        },
        //sql
        {
            new ImageIcon(FileIcons.class.getResource("/icon/sql.gif")),
            "sql"
        },
        //stl
        {
            new ImageIcon(FileIcons.class.getResource("/icon/stl.gif")),
            "stl"
        },
        //svg  , .svgz;
        {
            new ImageIcon(FileIcons.class.getResource("/icon/svg.gif")),
            "svg" , "svgz"
        },
        //theme
        {
            new ImageIcon(FileIcons.class.getResource("/icon/theme.gif")),
            "theme"
        },
        //.tif, .dcx, .pcx, tiff, wif, xif
        {
            new ImageIcon(FileIcons.class.getResource("/icon/tif.gif")),
            "tif", "dcx", "pcx", "tiff", "wif", "xif"
        },
         //ttc
        {
            new ImageIcon(FileIcons.class.getResource("/icon/ttc.gif")),
            "ttc"
        },
         //ttf
        {
            new ImageIcon(FileIcons.class.getResource("/icon/ttf.gif")),
            "ttf"
        },
        //txt dic exc log scp wtx
        {
            new ImageIcon(FileIcons.class.getResource("/icon/txt.gif")),
            "txt" , "dic" , "exc" , "log" , "scp" , "wtx"
        },
        //udl
        {
            new ImageIcon(FileIcons.class.getResource("/icon/udl.gif")),
            "udl"
        },
        //vbs  , vbe , wsf
        {
            new ImageIcon(FileIcons.class.getResource("/icon/vbs.gif")),
            "vbs" , "vbe" , "wsf"
        },
        // vcf , p7c
        {
            new ImageIcon(FileIcons.class.getResource("/icon/vcf.gif")),
            "vcf" , "p7c"
        },
        //wab
        {
            new ImageIcon(FileIcons.class.getResource("/icon/wab.gif")),
            "wab"
        },
        //wbk
        {
            new ImageIcon(FileIcons.class.getResource("/icon/wbk.gif")),
            "wbk"
        },
        // webpnp
        {
            new ImageIcon(FileIcons.class.getResource("/icon/webpnp.gif")),
            "webpnp"
        },
        //wht
        {
            new ImageIcon(FileIcons.class.getResource("/icon/wht.gif")),
            "wht"
        },
        //wiz
        {
            new ImageIcon(FileIcons.class.getResource("/icon/wiz.gif")),
            "wiz"
        },
        //wizhtml
        {
            new ImageIcon(FileIcons.class.getResource("/icon/wizhtml.gif")),
            "wizhtml"
        },
        //wri
        {
            new ImageIcon(FileIcons.class.getResource("/icon/wri.gif")),
            "wri"
        },
        //wsh
        {
            new ImageIcon(FileIcons.class.getResource("/icon/wsh.gif")),
            "wsh"
        },
        // x3d
        {
            new ImageIcon(FileIcons.class.getResource("/icon/x3d.gif")),
            "x3d"
        },
        //xbm
        {
            new ImageIcon(FileIcons.class.getResource("/icon/xbm.gif")),
            "xbm"
        },
        //xla
        {
            new ImageIcon(FileIcons.class.getResource("/icon/xla.gif")),
            "xla"
        },
        //xlb
        {
            new ImageIcon(FileIcons.class.getResource("/icon/xlb.gif")),
            "xlb"
        },
        //xlc
        {
            new ImageIcon(FileIcons.class.getResource("/icon/xlc.gif")),
            "xlc"
        },
        //xld
        {
            new ImageIcon(FileIcons.class.getResource("/icon/xld.gif")),
            "xld"
        },
        //xlk
        {
            new ImageIcon(FileIcons.class.getResource("/icon/xlk.gif")),
            "xlk"
        },
        //xll
        {
            new ImageIcon(FileIcons.class.getResource("/icon/xll.gif")),
            "xll"
        },
        //xlm
        {
            new ImageIcon(FileIcons.class.getResource("/icon/xlm.gif")),
            "xlm"
        },
        //xls
        {
            new ImageIcon(FileIcons.class.getResource("/icon/xls.gif")),
            "xls"
        },
        //xlshtml
        {
            new ImageIcon(FileIcons.class.getResource("/icon/xlshtml.gif")),
            "xlshtml"
        },
        //xlt
        {
            new ImageIcon(FileIcons.class.getResource("/icon/xlt.gif")),
            "xlt"
        },
        //xlthtml
        {
            new ImageIcon(FileIcons.class.getResource("/icon/xlthtml.gif")),
            "xlthtml"
        },
        //xlv
        {
            new ImageIcon(FileIcons.class.getResource("/icon/xlv.gif")),
            "xlv"
        },
        //xlw
        {
            new ImageIcon(FileIcons.class.getResource("/icon/xlw.gif")),
            "xlw"
        },
        //xm , s3m
        {
            new ImageIcon(FileIcons.class.getResource("/icon/xm.gif")),
            "xm" , "s3m"
        },
        //xml
        {
            new ImageIcon(FileIcons.class.getResource("/icon/xml.gif")),
            "xml"
        },
        //xsl
        {
            new ImageIcon(FileIcons.class.getResource("/icon/xsl.gif")),
            "xsl"
        },
        //zap
        {
            new ImageIcon(FileIcons.class.getResource("/icon/zap.gif")),
            "zap"
        },
        //zip , gz , lha ,  lzh ,  tar , tgz ,  uu , uue
        {
            new ImageIcon(FileIcons.class.getResource("/icon/zip.gif")),
            "zip" , "gz" , "lha" ,  "lzh" ,  "tar" , "tgz" ,  "uu" , "uue"
        }
    };

    /**
     * Returns the icon for the extension of s, meaning everything after its last dot. s is read as
     * a bare file name. A dot in a directory part would be taken as the start of the extension:
     * "dir.v2/readme" yields the extension "v2/readme", which matches no row and so gets
     * defaultIcon. A caller holding a path can pass it through iconForFile, which strips the
     * directories first. The result is never null.
     */
    public static final Icon iconForFileName(String s) {
        // Assigned on both branches below before it is returned, so this null start value never
        // reaches the caller.
        Icon result = null;

        // Null and the empty string are caught before any String method is called, so neither
        // reaches lastIndexOf.
        if (s == null || "".equals(s))
            return defaultIcon;
        // lastIndexOf picks the final dot, so "backup.tar.gz" gives "gz" and lands on the zip row.
        // Its earlier "tar" part plays no part in the lookup.
        int begin = s.lastIndexOf(".");
        // A name with no dot at all, such as "Makefile", has no extension to look up.
        if (begin == -1)
            return defaultIcon;
        // Everything after the dot is the extension. A name whose only dot is its first character,
        // such as ".profile", has begin 0 and yields "profile". That text is looked up like any
        // other extension and, being in no row, gets defaultIcon.
        String extend = s.substring(begin + 1);

        // A name ending in a dot, such as "draft.", leaves an empty extension. Returning here
        // skips a scan that could match nothing, since no cell of the table is empty.
        if ("".equals(extend))
            return defaultIcon;

        // Every extension in the table is lowercase, so lowering here lets "Photo.JPG" match "jpg"
        // in the jpg row.
        extend = extend.toLowerCase();
        // Row index of the match, where -1 means no row held the extension. It stays -1 unless the
        // equals test below succeeds at least once.
        int matchedFileType = -1;
        // the search runs over all rows, so a later row wins when an extension is listed twice
        for (int i = 0; i < extensionIcons.length; i++)
            for (int j = 1; j < extensionIcons[i].length; j++)
                if (extend.equals(extensionIcons[i][j])) {
                    // Overwrites any earlier match, which is what makes the later row win. For
                    // example, "htx" is listed both in the htm row and in its own htx row further
                    // down. The scan sets this index first to the htm row and then to the htx row,
                    // so the lookup returns htx.gif.
                    matchedFileType = i;
                    // Leaves only the inner loop over this row's extensions. The outer loop still
                    // visits every remaining row, so each lookup walks the whole table even after
                    // a hit, and its cost grows with the total number of cells.
                    break;
                }

        // A row was found, so its cell 0 holds the icon to return. Otherwise the extension is
        // unknown and the default is used.
        if (matchedFileType != -1)
        {
            // Cell 0 of every row is built as an ImageIcon, so this cast holds for any index the
            // scan can set.
            result = (ImageIcon) extensionIcons[matchedFileType][0];
        }
        else
        result = defaultIcon;
        // Every path through the method ends in either a row's icon or defaultIcon.
        return result;
    }

    /**
     * Gives the icon for a File by its name. Any directory gets defaultIcon, whatever its name
     * looks like.
     */
    public static final Icon iconForFile(File file) {
        // isDirectory asks the file system and is false for a path that does not exist, so a
        // missing file is still judged by its name. An existing folder named "photos.zip" gets
        // defaultIcon rather than the zip icon.
        if(file == null || file.isDirectory())
            return defaultIcon;

        // getName keeps only the last name element of the path, so "docs/notes.v2/list.txt" passes
        // just "list.txt". The dot in the directory name then plays no part, and the result is the
        // txt row's icon.
        return iconForFileName(file.getName());
    }
}
