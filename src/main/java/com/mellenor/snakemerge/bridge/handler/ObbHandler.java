/*
 * Extracts the app's main OBB, whose path JSBridgeHandler supplies, into the given directory, and
 * turns a false unzip result into an IOException naming both paths.
 */
package com.mellenor.snakemerge.bridge.handler;

import android.content.Context;

import com.mellenor.snakemerge.bridge.JSBridgeHandler;

import java.io.IOException;

public abstract class ObbHandler {
    /**
     * Unzips the app's main OBB into path.
     */
    public static void unZipObb(Context context, String path) throws IOException {
        String obbPath = JSBridgeHandler.getObbFilepath();
        if (!JSBridgeHandler.unzipFile(obbPath, path)) {
            throw new IOException("can not unzip " + obbPath + " into " + path);
        }
    }
}
