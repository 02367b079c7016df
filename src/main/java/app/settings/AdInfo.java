package app.settings;

/**
 * Details of a ready ad; the splash passes none.
 */
public class AdInfo {
}
