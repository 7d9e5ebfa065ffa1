/*
 * Holds string keys named after the color and finger customization options.
 */
package com.evbetor.lava.live.wallpaper.touch.helpers;

public class StaticVariables {
    public final static String CUSTOMIZATION_COLOR = "CUSTOMIZATION_COLOR";
    public final static String CUSTOMIZATION_FINGER = "CUSTOMIZATION_FINGER";
}
