// Stand-in for JPush's Honor push plugin (not served by any registry): f holds Honor's token,
// null until the plugin sets it.
package cn.jpush.android.thirdpush.honor;

public class a {

    public static String f;
}
