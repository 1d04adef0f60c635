package app.ids;

public final class ResourceIdsExtra {

  // Raw resource id, assigned at class initialization
  public static final int poiSheetLayoutId;

  static {
    // Not a compile-time constant, so it cannot label switch cases.
    poiSheetLayoutId = 2131493080;
  }

}
