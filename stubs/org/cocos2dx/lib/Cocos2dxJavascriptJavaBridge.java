package org.cocos2dx.lib;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Cocos2d-x script engine's bridge: there is no script engine here, so each
 * string given to evaluate is kept, in order, as what the script would receive.
 */
public class Cocos2dxJavascriptJavaBridge {
    private static final List<String> evaluated = new ArrayList<>();

    /**
     * The engine's native evalString runs the script; this only stores it and returns 0.
     */
    public static int evalString(String script) {
        evaluated.add(script);
        return 0;
    }

    public static List<String> getEvaluated() {
        return evaluated;
    }
}
