// Stand-in for the Cocos2d-x JS bridge: there is no JS engine, so it logs the script it is given.
package org.cocos2dx.lib;

public class Cocos2dxJavascriptJavaBridge
{
    public static void evalString(String script)
    {
        android.util.Log.d("JS", script);
    }
}
