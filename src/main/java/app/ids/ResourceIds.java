package app.ids;

public final class ResourceIds {

  // Raw resource ids, assigned at class initialization
  public static final int firstId;
  public static final int secondId;

  static {
    // Set here, not inline, so callers read these at runtime.
    firstId = 2131165406;
    secondId = 2131165410;
  }

}
