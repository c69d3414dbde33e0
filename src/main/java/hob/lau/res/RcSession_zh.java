package hob.lau.res;

import hob.tools.HashtableResourceBundle;

import java.awt.Dimension;

public class RcSession_zh extends HashtableResourceBundle
{
  protected final void getContents()
  {
    put( "\u0000", "\u5173\u4e8e" );
    put( "\u0001", "AcmeLink {0}" );
    put( "\u0002", "\u7248\u6743\u6240\u6709 (c) 1991-2017 Acme\u6709\u9650\u516c\u53f8\u3002\u4fdd\u7559\u6240\u6709\u6743\u5229\u3002" );
    put( "\u0016", "" );
    put( "\u0003", "\u8bf7\u8bbf\u95ee\u6211\u4eec\u7684\u7f51\u7ad9 www.acme.example" );
    put( "\u0004", "\u7248\u672c:" );
    put( "\u0005", "\u53d1\u884c:" );
    put( "\u0006", "\u5e8f\u5217\u53f7:" );
    put( "\u0007", "3270\u4eff\u771f" );
    put( "\b", "5250\u4eff\u771f" );
    put( "\u000b", "VT\u4eff\u771f" );
    put( "\f", "JWT\u4eff\u771f" );
    put( "\u000e", "AcmeLink Secure" );
    put( "\u000f", "Acme Enterprise Access" );
    put( "\u0010", "HP700-\u4eff\u771f" );
    put( "\u0011", "SM97801-\u4eff\u771f" );
      put( "\u0013", "AcmeLink SSH" );
      put( "\u0012", "SM9750-\u4eff\u771f" );
    put( "\u0014", "FTP\u6d4f\u89c8\u5668" );
    put( "\u0015", "\u5df2\u5b89\u88c5\u7ec4\u4ef6:" );
    put( " ", "\u64ad\u653e\u5de8\u96c6" );
    put( "+", "Play Macro (Single step mode)" );
    put( "!", "\u5f55\u5236\u5de8\u96c6" );
    put( "#", "\u73b0\u6709\u7684\u5de8\u96c6" );
    put( "$", "\u65b0\u5de8\u96c6\u540d: " );
    put( "%", "\u91cd\u64ad" );
    put( "&", "\u6682\u505c" );
    put( "'", "\u64cd\u4f5c\"{0}\"\u5931\u8d25\u3002\n\u7ee7\u7eed\u64ad\u653e\u5de8\u96c6?" );
    put( "/", "Playing macro stopped" );
    put( "(", "\u627e\u4e0d\u5230\u672a\u77e5\u6570\u7684\u503c: " );
    put( ")", "\u65b0\u7684\u503c: " );
    put( "*", "\u5de8\u96c6\u540d\u4e00\u5728\u4f7f\u7528\u4e2d\u3002\u8bf7\u9009\u62e9\u5176\u5b83\u3002" );
    put( ",", "Skip" );
    put( "-", "Execute" );
    put( ".", "Line " );

    put("\u0512", "\u4e3b\u673a");
    put("1", "\u4e3b\u673a\u522b\u540d/IP\u5730\u5740:");
    put("\u0515", "\u7aef\u53e3:");
    put("6", "\u8f6c\u6362\u4f1a\u8bdd");
    put("7", "\u6253\u5f00\u4f1a\u8bdd");
    put("8", "\u4f1a\u8bdd\u9009\u9879");
    put("9", "\u4f1a\u8bdd\u7c7b\u578b");
    put("@", "\u4f1a\u8bdd");
    put("A", "\u7f16\u8f91");
    put("B", "\u6587\u4ef6\u4f20\u8f93");
    put("C", "\u8fde\u63a5");
    put("D", "\u67e5\u770b");
    put("E", "\u9009\u9879");
    put("F", "\u5de8\u96c6");
    put("G", "\u5e2e\u52a9");
    put("P", new Dimension(561, 275));
    put("Q", "\u72b6\u6001:");
    put("R", "{0,choice,1#\u53d1\u9001|2#\u63a5\u6536}");
    put("S", "\u672c\u673a\u6587\u4ef6\u540d:");
    put("T", "\u8fdc\u7a0b\u6587\u4ef6:");
    put("U", "\u5f00\u59cb\u6587\u4ef6\u4f20\u8f93:");
    put("V", "\u5728");
    put("W", "\u5b8c\u6210\u6587\u4ef6\u4f20\u8f93:");
    put("X", "\u9700\u4f20\u8f93\u7684\u603b\u5b57\u8282:");
    put("Y", "\u5df2\u4f20\u8f93\u7684\u5b57\u8282:");
    put("Z", "\u4e2d\u65ad\u6587\u4ef6\u4f20\u8f93?");
    put("]", "\u4e0a\u8f7d\u6587\u4ef6 - (\u53d1\u9001\u6587\u4ef6\u5230\u4e3b\u673a)");
    put("^", "\u4e0b\u8f7d\u6587\u4ef6 - (\u4ece\u4e3b\u673a\u63a5\u6536\u6587\u4ef6)");
    put("_", new Dimension(550, 200));
    put("`", "\u6837\u672c:");
    put("a", "\u6210\u529f\u4f20\u8f93\u6587\u4ef6");
    put("b", "\u6587\u4ef6\u4f20\u8f93\u88ab\u4e2d\u65ad");
    put("c", "\u8986\u76d6\u6587\u4ef6\"{0}\" ?");
    put("d", "\u6587\u4ef6\u4f20\u8f93");
    put("e", "Acme EA");

    put("f", "\u627e\u4e0d\u5230\u6587\u4ef6\u4f20\u8f93\u7684\u6837\u672c\u3002\u8bf7\u5728\u5f00\u59cb\u6587\u4ef6\u4f20\u8f93\u524d\u521b\u5efa\u4e00\u4e9b\u6587\u4ef6\u4f20\u8f93\u6837\u672c\u3002");
    put("g", "\u7528\u6237\u540d:");
    put("h", "\u5bc6\u7801:");
    put("i", new Dimension(600, 425));
    put("j", "\t\u76ee\u5f55:");
    put("k", "\u540d\u5355");
    put("p", new Dimension(380, 425));
    put("l", "File name:");
    put("m", "File type:");
    put("n", "File mode:");
    put("o", "Load");
    put("q", "-Host list");
    put("y", "SECURE.png");
    put("z", "SECURE.gif");

    put("\u0081", "\u6253\u5370\u673a: \u8fde\u63a5...");
    put("\u0082", "\u6253\u5370\u673a: \u6253\u5370\u4e2d");
    put("\u0083", "\u6253\u5370\u673a: \u51c6\u5907\u5c31\u7eea");
    put("\u0084", "\u6253\u5370\u673a: \u7b49\u5f85BIND");
    put("3", "\u8bf7\u5728\u7aef\u53e3\u8f93\u5165\u6846\u4e2d\u8f93\u5165\u6570\u5b57");
    put("4", "\u8bf7\u8f93\u5165\u4e3b\u673a\u540d");

    put("\u0100", "\u4e0d\u80fd\u5f00\u59cb\u6587\u4ef6\u4f20\u8f93");
    put("\u0101", "\u6587\u4ef6\u4f20\u8f93\u56e0\u8d85\u65f6\u800c\u4e2d\u65ad");
    put("\u0102", "\u65e0\u6548\u7684\u6587\u4ef6\u4f20\u8f93\u9009\u9879");
    put("\u0103", "{0}\u662f\u65e0\u6548\u7684\u6587\u4ef6\u540d\u8bf7\u6307\u5b9a\u4e00\u4e2a\u6b63\u786e\u7684\u6587\u4ef6\u540d(\u4f7f\u7528*\u548c/\u6216?\u6765\u6307\u5b9a\u591a\u91cd\u6587\u4ef6\u540d)");
    put("\u0104", "\u8bf7\u6307\u5b9a\u4e3b\u673a\u540d");
    put("\u0105", "\u8bf7\u6307\u5b9a\u6587\u4ef6\u4f20\u8f93\u6837\u672c\u540d");
    put("\u0107", "\u6587\u4ef6\u4f20\u8f93\u56e0\u8fde\u63a5\u9519\u8bef\u800c\u4e2d\u65ad");
    put("\u0108", "\u6587\u4ef6\u4f20\u8f93\u6b63\u5fd9");
    put("\u0109", "\u4e0d\u80fd\u542f\u52a8\u6587\u4ef6\u4f20\u8f93\u3002\u8bf7\u628a\u5149\u6807\u79fb\u5230\u4e0d\u53d7\u5f71\u54cd\u7684\u6846\u5904\u3002");
    put("\u010a", "\u6587\u4ef6\u4f20\u8f93\u56e0\u7cfb\u7edf\u9519\u8bef\u800c\u4e2d\u65ad");
    put("\u010b", "\u6587\u4ef6\u4f20\u8f93\u56e0\u5b89\u5168\u9519\u8bef\u800c\u4e2d\u65ad");

    put("\u010c", "\u6240\u5b9a\u4e49\u7684\u8fde\u63a5\u6837\u672c\u65e0\u6548\u3002\u60a8\u73b0\u5728\u8981\u7f16\u8f91\u4f1a\u8bdd\u5417?");
    put("\u010d", "\u8fde\u63a5\u6837\u672c\u5df2\u6539\uff0c\u60a8\u8981\u7528\u65b0\u7684\u8bbe\u7f6e\u8fde\u63a5\u5417?");
    put("\u010e", "\"{0}\" applet\u6267\u884c\u65f6\u51fa\u9519\u3002");
    put("\u010f", "\u8fde\u63a5\"{0}\"\u5931\u8d25\u3002\n \u8be6\u60c5: {1}");
    put("\u0110", "\u663e\u793a\u6587\u4ef6\u51fa\u9519\u3002");
    put("\u0111", "\u6ca1\u6709\u8981\u64ad\u653e\u7684\u5de8\u96c6\u3002");

    put("\u0114", "\u4e0d\u517c\u5bb9\u7684\u8fde\u63a5\u6837\u672c\u3002\n\u8fd9\u79cd\u8fde\u63a5\u7c7b\u578b\u5728Acmelink J-Term\u4e2d\u4e0d\u53ef\u7528\u3002");
    put("\u011f", "\u4e0d\u80fd\u5f00\u59cb\u4f1a\u8bdd\uff0c\u56e0\u4e3a\u5e26\u6709\u76f8\u540c\u4f1a\u8bddID\u7684\u5176\u5b83\u4f1a\u8bdd\u6b63\u5728\u8fd0\u884c\u4e2d\u3002");
    put("\u0120", "\u6ca1\u6709\u8db3\u591f\u7684\u6743\u9650\u6765\u7f16\u8f91\u8fd9\u4e2a\u4f1a\u8bdd\u3002");
    put("\u0121", "\u60a8\u6ca1\u6709\u4f7f\u7528\u8fd9\u4e2a\u8fde\u63a5\u6837\u672c({0})\u7684\u6743\u9650\u3002");
    put("\u0122", "\u5df2\u6253\u5f00\u7f16\u8f91\u4f1a\u8bdd\u3002");
    put("\u0123", "\u672a\u80fd\u4e0b\u8f7d\"{0}\"\u3002");
    put("\u0124", "\u590d\u5370\"{0}\"\u5931\u8d25\u3002\u5173\u95ed\u6240\u6709\u4f7f\u7528\"{1}\"\u7684\u5e94\u7528\u7a0b\u5e8f\u3002");
    put("\u0125", "\u4f5c\u4e3aApplet\u8fd0\u884c\u65f6\uff0c\u6b64\u4e13\u9898\u4e0d\u53ef\u7528\u3002");

    put("\u0200", "\u8fde\u63a5\u4e2d ({0})...");
    put("\u0201", "\u8fde\u63a5\u5931\u8d25...");
    put("\u0202", "\u8fde\u63a5\u5907\u4efd\u8fde\u63a5({0})...");
    put("\u0203", "\u6240\u6709\u8fde\u63a5\u6837\u672c\u5931\u8d25\u3002");
    put("\u0204", "\u5728{0}\u79d2\u5c06\u91cd\u65b0\u8fde\u63a5\u3002");
    put("\u0205", "\u8fde\u63a5\u65e5\u5fd7");
    put("\u0206", new Dimension(400, 300));
    put("\u0207", "\u5df2\u8fde\u63a5Connected");
    put("\u0208", "\u65ad\u5f00\u8fde\u63a5...");
    put("\u0209", "\u5df2\u65ad\u5f00\u8fde\u63a5");
    put("\u0210", "\u4f7f\u7528\u5907\u4efd\u8fde\u63a5\u8fde\u63a5\u6210\u529f: {0}");

    put("\u0300", "\u6e05\u9664\u7f13\u51b2\u533a");
    put("\u0301", "\u6253\u5370\u5c4f\u5e55{0}\u4ece{1}");
    put("\u0302", "\u6bcf\u6b21\u6253\u5370\u663e\u793a");
    put("\u0303", "{0}\u79d2\u540e\u5c06\u5173\u95ed");

    put("\u0321", "\u952e\u76d8\u6620\u5c04:");
    put("\u0320", "\u53d1\u9001\u6309\u952e\u4fe1\u606f");
    put("\u0322", "\u73b0\u5728\u53d1\u9001");

    put( "HELPBASE", "help/en/JTerm/" );
    put( "SHRHELPBASE", "help/en/JTerm/Content/shared/" );
  }
}
