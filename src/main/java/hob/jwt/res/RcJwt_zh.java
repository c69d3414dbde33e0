/*
 * Fills the Chinese resource table entirely with unicode escapes, under the same keys and value
 * shapes as the other RcJwt bundles.
 */
package hob.jwt.res;

import hob.tools.HashtableResourceBundle;

import java.awt.Dimension;

public final class 
RcJwt_zh
    extends HashtableResourceBundle
{
    protected final void
    getContents()
    {
        // Built by concatenating ten segments. Each literal but the last ends with |, so the
        // joined string splits into ten titles like its counterparts.
        this.put("\000",
                 "\u4F1A\u8BDD|"
                 +"\u8FDE\u63A5|"
                 +"\u767B\u5F55|"
                 +"\u663E\u793A|"
                 +"\u6253\u5370|"
                 +"\u5176\u5B83|"
                 +"\u672C\u5730\u78C1\u76D8\u6620\u5C04|"
                 +"\u7AEF\u53E3\u91CD\u5B9A\u5411|"
                 +"\u952E\u76D8|"
                 +"\u5176\u5B83\u8BBE\u5907");
        
	// Identical placeholder pattern to the other bundles, with {0} and {1} in MessageFormat style.
	this.put("\1", "{0}({1})");

        this.put("\032", "\u53D6\u6D88");
        this.put("\017", "\u7C7B\u578B:");
        this.put("\004",
                 "\u53D1\u751F\u672A\u77E5\u9519\u8BEF\u3002\u6837\u672C\u672A\u88AB\u6B63\u786E\u4FDD\u5B58\u3002");
        this.put("\020",
                 "\u4E0D\u80FD\u521D\u59CB\u5316\u536B\u661F\u3002\n" +
                 "\u8BF7\u786E\u4FDD\u8BE5\u4EA7\u54C1\u5DF2\u6B63\u786E\u5B89\u88C5\u3002");
        // The {0} placeholder sits between escaped characters, and the newline splits the message
        // over two lines.
        this.put("\005",
                 "\u6837\u672C\u540D\"{0}\"\u5DF2\u5728\u4F7F\u7528\u4E2D\u3002"
                   + "\n" +
                 "\u8BF7\u9009\u62E9\u53E6\u5916\u7684\u540D\u79F0\u3002");

        this.put("\u1401", "\u6DFB\u52A0");
        this.put("\u1402", "\u66F4\u65B0");
        this.put("\u131A", "\u7F16\u8F91...");
        this.put("\u1730", "\u7AEF\u53E3:");
        this.put("\u1706", "\u670D\u52A1\u5668:");

        this.put("\u1755", "\u6DFB\u52A0\u548C\u5173\u95ED");
        this.put("\u1756", "\u66F4\u65B0\u548C\u5173\u95ED");
        // A java.awt.Dimension of 460 by 200, so reading this key yields an object rather than
        // text.
        this.put("\u171F", new Dimension(460, 200));

        this.put("\u1804", "\u5206\u4EAB\u540D");
        this.put("\u1805", "\u8FDC\u7A0B\u78C1\u76D8");
        this.put("\u180D", "\u8BBF\u95EE\u6743\u9650");
        this.put("\u1809", "\u8BFB\u53D6\u6743\u9650");
        this.put("\u180A", "\u5199\u6743\u9650");
        this.put("\u180E", "\u8BFB\u5199\u6743\u9650");

        this.put("\u1800", "\u672C\u5730\u78C1\u76D8\u6620\u5C04");
        // This value ends with a tab character, and the values under the next key and under the
        // serial port key start with one. The tabs are part of the stored text.
        this.put("\u1803", "\u672C\u5730\u8DEF\u5F84\t");
        this.put("\u180B", "\t\u9009\u62E9\u76EE\u5F55");
        this.put("\u1811", "\u6587\u4EF6\u7CFB\u7EDF\u533A\u5206\u5927\u5C0F\u5199:");
        this.put("\u1812", "\u5F00");
        this.put("\u1813", "\u5173");
        this.put("\u1814", "\u4F9D\u8D56\u7CFB\u7EDF");
        this.put("\u1815", "\u8F6C\u6362\u6587\u4EF6\u540D:");
        this.put("\u1818", "\u4E0D\u53D8");
        this.put("\u1816", "\u5C0F\u5199");
        this.put("\u1817", "\u5927\u5199");
        this.put("\u1819", "\u652F\u630116\u4F4D\u6587\u4EF6\u540D");

        this.put("\u1820", "\u7AEF\u53E3\u91CD\u5B9A\u5411");
        this.put("\u1821", "\u672C\u5730\u7AEF\u53E3\u540D");
        this.put("\u1822", "\u5E76\u884C");
        this.put("\u1823", "\t\u4E32\u884C");
        this.put("\u182D", "COM1");
        this.put("\u1826", "COM2");
        this.put("\u1827", "COM3");
        this.put("\u1828", "COM4");
        this.put("\u1829", "LPT1");
        this.put("\u182A", "LPT2");
        this.put("\u182B", "\u81EA\u5B9A\u4E49");
        this.put("\u182C", "\u7528\u6237\u5B9A\u4E49\u540D");

        // These are the English help paths, as in RcJwt_en, RcJwt_es and RcJwt_fr.
        this.put("HELPBASE", "help/en/jwt/Content/");
        this.put("SHRHELPBASE", "help/en/JTerm/Content/shared/");
    }
}
