package com.brivofen.zhang.YiErSanLingLiuWangZhiDaQuan;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int Background=0x7f040001;
        public static final int DarkGreenButton=0x7f040002;
        public static final int White=0x7f040000;
    }
    public static final class drawable {
        public static final int background=0x7f020000;
        public static final int baidu=0x7f020001;
        public static final int button=0x7f020002;
        public static final int button_default=0x7f020003;
        public static final int button_pressed=0x7f020004;
        public static final int dongfang=0x7f020005;
        public static final int expand=0x7f020006;
        public static final int fenghuang=0x7f020007;
        public static final int home_background=0x7f020008;
        public static final int ic_launcher=0x7f020009;
        public static final int icon_sdcard=0x7f02000a;
        public static final int kong=0x7f02000b;
        public static final int meinvtu=0x7f02000c;
        public static final int sanji=0x7f02000d;
        public static final int shuangseqiu=0x7f02000e;
        public static final int souhu=0x7f02000f;
        public static final int taobao=0x7f020010;
        public static final int tengxun=0x7f020011;
        public static final int tongcheng=0x7f020012;
        public static final int wangyi=0x7f020013;
        public static final int weibo=0x7f020014;
        public static final int xiecheng=0x7f020015;
        public static final int xinlang=0x7f020016;
        public static final int yiche=0x7f020017;
        public static final int youku=0x7f020018;
    }
    public static final class id {
        public static final int GridView_toolbar=0x7f080013;
        public static final int Options1=0x7f080014;
        public static final int Options2=0x7f080015;
        public static final int RelativeLayout_Item=0x7f080000;
        public static final int RelativeLayoutlist1=0x7f08000b;
        public static final int TextView01=0x7f08000c;
        public static final int TextView02=0x7f08000d;
        public static final int TextView03=0x7f08000f;
        public static final int UrlTV=0x7f080003;
        public static final int adView=0x7f080004;
        public static final int button1=0x7f080007;
        public static final int button2=0x7f080006;
        public static final int button3=0x7f080008;
        public static final int button4=0x7f080012;
        public static final int expandableListView=0x7f080005;
        public static final int item_image=0x7f080001;
        public static final int item_text=0x7f080002;
        public static final int item_content=0x7f08000e;
        public static final int listitem_title=0x7f080010;
        public static final int progress=0x7f080009;
        public static final int textView1=0x7f08000a;
        public static final int webView1=0x7f080011;
    }
    public static final class layout {
        public static final int item_menu=0x7f030000;
        public static final int list=0x7f030001;
        public static final int main=0x7f030002;
        public static final int main_activity=0x7f030003;
        public static final int progress=0x7f030004;
        public static final int sub_list_row=0x7f030005;
        public static final int url_show=0x7f030006;
        public static final int view=0x7f030007;
    }
    public static final class menu {
        public static final int main=0x7f070000;
    }
    public static final class string {
        public static final int Options1=0x7f050002;
        public static final int Options2=0x7f050003;
        public static final int app_name=0x7f050001;
        public static final int hello=0x7f050000;
    }
    public static final class style {
        public static final int ProgressBarStyle=0x7f060000;
    }
}
