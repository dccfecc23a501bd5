package android.app.wallpaper;

/**
 * Robolectric 4.18.1's ShadowWallpaperManager refers to this class, which the SDK 35 jar lacks;
 * this empty one lets WallpaperManager load under the host. Not part of the app.
 */
public class WallpaperDescription {
}
