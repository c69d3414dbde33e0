/*
 * Simplified Chinese text table for the launcher's shared labels and messages, filled by
 * getContents through put calls under short keys. Single characters name protocols, hosts,
 * settings pages and delete confirmations; code points from U+0100 hold button, tab and dialog
 * texts; two named keys give help paths. The keys follow the Spanish bundle.
 */
package hob.lau.res;

import hob.tools.HashtableResourceBundle;

/**
 *
 * <p>Chinese (simplified) resource strings
 */

public class RcCommon_zh extends HashtableResourceBundle {
    /**
     * Chinese characters are written literally, so the compiler's source encoding must match the
     * file's.
     */
    protected final void getContents() {
      put(" ", "{0}({1})");
      put("!", "TN3270E");
      put("F", "TN5250");
      // Telnet is translated here while the other protocol names keep their original form.
      put("#", "远程登录");
      put("@", "SSH");
      put("$", "屏幕打印");
      put("%", "FTP");
      put("&", "VM/CMS");
      put("\'", "CICS/VSE");
      put("(", "MVS/TSO");
      put(")", "工具栏");
      put("*", "显示");
      put("+", "键盘");
      put(",", "鼠标");
      put("-", "3270");
      put(".", "5250");
      put("/", "VT");
      put("0", "HOBCOM");
      put("1", "普通");
      put("2", "热点");
      put("3", "上网者");
      put("4", "巨集");
      put("5", "色彩");
      put("6", "其它");
      put("7", "备份连接");
      put("8", "菜单");
      put("9", "换算表");
      put(":", "主机打印机");
      put(";", "API");
      put("<", "屏幕会话");
      put("=", "打印机会话");
      put("A", "# (散列符号)");
      put("B", "您真的要删除所选的会话吗?");
      put("C", "删除会话前每次均询问");
      put("D", "您真的要删除所选的样本吗?");
      put("E", "删除样本前每次均询问");
      put("G", "HP700");
      put("H", "SM97801");
      put("I", "SM9750");
      put("J", "Telnet Resource Manager");
      // Key "J" gets two puts in a row, the second with the Chinese name, and the next line puts
      // "@" again with the same value as before.
      put("J", "远程登录资源管理");
      put("@", "SSH");
      put("K", "您真的要删除所选的项吗?");
      put("L", "删除项前每次均询问");
      put("M", "您真的要删除所选的文件夹吗? 注意所有子文件夹也将被删除。相关的会话将被移到根目录?");
      put("N", "删除文件夹前每次均询问");
      put("O", "FTP会话");
      put("P", "FTP巨集");      
      // Button and common action labels start here, with no blank line after the letter keys.
      put("\u0100", "确定");
      put("\u0101", "取消");
      put("\u0102", "帮助");
      put("\u0103", "改写");
      put("\u0104", "附加");
      put("\u0105", "新建");
      put("\u0106", "解除");
      put("\u0107", "HOBLink J-Term");
      put("\u0108", "关闭");
      put("\u0109", "往上");
      put("\u010A", "往下");
      put("\u010B", "添加");
      put("\u010C", "删除");
      put("\u010D", "更新");
      put("\u010E", "停止");
      put("\u0110", "连接");
      put("\u0111", "屏幕打印");
      put("\u0112", "文件传输");
      put("\u0113", "工具栏");
      put("\u0114", "显示");
      put("\u0115", "键盘");
      put("\u0116", "鼠标");
      put("\u0117", "小键盘");
      put("\u0118", "热点");
      put("\u0119", "上网者");
      put("\u011A", "巨集");
      put("\u011B", "色彩");
      put("\u011C", "其它");
      put("\u011D", "备份连接");
      put("\u011E", "菜单");
      put("\u011F", "换算表");
      put("\u0120", "主机打印机");
      put("\u0121", "API");
      put("\u0122", "会话");

      put("\u0130", "文件夹");
      put("\u0131", "新文件夹:");
      
      put("\u0200", "请先安装HOBLink Terminal Edition。在安装过程中请确认把安装路径添加到系统路径中的信息。");

      put("\u0910","选择图标");
      put("\u0911","找不到图像");
      
      put("\u0929","默认");
      
      // Ten '|'-separated labels in the same order as the other locales.
      put("\u0400","会话|连接|登录|显示|打印机|其它|本地磁盘映射|端口重定向|键盘|其它设备");
      
      // Help paths point to the English help tree; the trailing '/' lets a page name be appended.
      put("HELPBASE", "help/en/JTerm/Content/");
      put("SHRHELPBASE", "help/en/JTerm/Content/shared/");
    }
}
