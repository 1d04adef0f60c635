package app.ids;

public final class ResourceIds {

  // Raw resource ids, assigned at class initialization
  public static final int detailsHiddenIconId;
  public static final int detailsShownIconId;

  static {
    // Set here, not inline, so callers read these at runtime.
    detailsHiddenIconId = 2131165406;
    detailsShownIconId = 2131165410;
  }

}
