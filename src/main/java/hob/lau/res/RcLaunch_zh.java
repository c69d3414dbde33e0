/*
 * Supplies Chinese user-interface texts as key/value entries. getContents calls the inherited put
 * once per entry. Most entries map escaped single-character keys to labels and messages, one key
 * holds a java.awt.Dimension, and two named keys hold relative help paths. Values that contain {0}
 * are patterns in java.text.MessageFormat syntax.
 */
package hob.lau.res;

import hob.tools.HashtableResourceBundle;

import java.awt.Dimension;

public class RcLaunch_zh extends HashtableResourceBundle {
  /**
   * Because the method is final, subclasses cannot change which entries are added; it returns
   * nothing, so its only effect is the entries it puts.
   */
  protected final void getContents() {
    this.put("\000", "刷新");

    this.put("\001", "帮助");

    this.put("\000", "关于");

    this.put("\002", "退出");

    this.put("\003", "运行");

    this.put("\004", "关闭");

    this.put("\005", "新建...");

    this.put("\006", "编辑...");

    this.put("\007", "删除");

    this.put("\023", "克隆");

    this.put("\024", "退出");

    this.put("\025", "文件夹:");

    this.put("\027", "^");

    // The escapes "\b", "\t" and "\f" stand for characters 8, 9 and 12, so these keys continue the
    // octal-escaped key run rather than meaning text.
    this.put("\b", "显示");

    this.put("\t", "隐藏");

    this.put("\013", "启动");

    this.put("\f", "会话:");

    this.put("\016", "屏幕会话");

    this.put("\017", "打印机会话");

    this.put("\021", "JWT会话");

    this.put("\030", "FTP会话");

    this.put("\020", "HOB EA - 会话管理");

    this.put(")", "欢迎使用HOBLink {0}");

    this
        .put(
            "*", "目前还没有用于连接主机的HOBLink {0}会话设置。\n\n按\"下一个 >\"按钮来设置新的会话。\n\n该向导将通过一系列的对话框引导您完成所需的设置。");

    // A brace block after this line stores a Dimension 550 wide and 320 high under ",". Callers
    // must read that key as an object, not as a String.
    this.put("+", "下一个 >");

    { Dimension oRet = new Dimension(550, 320); this.put(",",
        oRet); }

    this.put("S",
        "您浏览器中的java虚拟机已过期。为了保证HOBLink J-Term的正常操作, 我们建议您更新JVM。");

    this.put(".", "主人");

    this.put("/", "类型");

    this.put("0", "状态");

    this.put("3",
        "在您的系统上有不同的会话在运行，此操作将关闭上述会话．要继续?");

    this.put("4", "断开连接");

    this.put("5", "通信错误");

    this.put("6", "空转");

    this.put("7", "繁忙");

    this.put("8", "打印中");

    this.put("9", "关闭中...");

    this.put(":", "已关闭");

    this.put(";", "3270 Hobcom");

    this.put("<", "未知");

    this.put("=", "自己的");

    this.put(">", "名称");

    this.put("?", "协议");

    this.put("@", "3270");

    this.put("A", "5250");

    this.put("B", "VT");

    this.put("J", "SSH");

    this.put("C", "HP700");

    this.put("D", "SM97801");

    this.put("E", "SM9750");

    this.put("F",
        "没有安装HOBLink JWT True Windows Agent。了解详情请按帮助按钮");

    this.put("G", "HTML文件保存到{0}");

    this.put("H", "HOBLink J-Term");

    this.put("I", "您没有权限运行HOB软件产品。请联系您的系统管理员!");

    this.put("P", "登录被取消。请刷新网页来重新登录。");

    this.put("\022",
        "程序初始化发生错误。\n请确定程序是否已正确安装。");

    this.put("Q", "不可用");

    this.put("R", "错误: ");

    this.put("T", "其它带有相同名称的组已在使用中。请选择其它名称");

    this.put("U", "名称格不能为空");

    this.put("V", "HOBLink JWT中设置成\"true Windows\"的会话不能运行在此操作系统中。");

    this.put("W", "HOBLink FTP会话需要Java 2的支持");

    this.put("X",
        "此程序运行在Internet Explorer的保护模式下。\n这可能会导致意想不到的后果, 比如在保存文件时。");

    this.put("Y", "不要再显示此信息");

    this.put("\u0730", "会话");

    // The value itself begins with a tab character, so whatever displays it receives that leading
    // tab as part of the text.
    this.put("\u0731", "\t查看");

    this.put("\u0733", "状态");

    this.put("\u0734", "帮助");

    this.put("\u0735", "运行");

    this.put("\u0736", "关闭");

    this.put("\u0741", "显示");

    this.put("\u0742", "隐藏");

    this.put("\u0743", "启动");

    this.put("\u0738", "编辑");

    this.put("\u073A", "全选");

    this.put("\u073B", "全部关闭");

    this.put("\u073C", "退出");

    this.put("\u073D", "刷新");

    this.put("\u073E", "全部更新...");

    this.put("\u0740", "关于...");

    this.put("\u0737", "新建...");

    this.put("\u0739", "删除");

    this.put("\u0744", "详情");

    this.put("\u0745", "大图标");

    this.put("\u0746", "小图标");

    this.put("\u0747", "名单");

    this.put("\u0748", "创建快捷键...");

    this.put("\u0749", "主机访问终端会话");

    this.put("\u074A", "JWT会话");

    this.put("\u074B", "FTP会话");

    this.put("\u074C", "创建HTML页");

    this.put("\u074D", "Import IBM Macros");

    this.put("\u074E", "Change Password");

    this.put("\u1000",
        "不能初始化卫星。\n请检查该产品是否已正确安装。");

    this.put("\u1001",
        "浏览器中已运行会话。要运行多个会话请在更新会话设置中激活选项\"在新窗口中打开会话\"。");

    this.put("\u1002", "文件{0}已存在。 您想覆盖它吗?");

    this.put("\u1003", "会话{0}不可用");

    this.put("\u1004", "HOBLink J-Term / JWT已在运行中...");

    // Unlike the single-character keys, these two entries use readable key names, and their values
    // are relative paths ending in a slash.
    this.put("HELPBASE", "help/en/JTerm/Content/");

    this.put("SHRHELPBASE", "help/en/JTerm/Content/shared/");

  }
}
