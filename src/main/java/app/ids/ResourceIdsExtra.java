package app.ids;

public final class ResourceIdsExtra {

  // Raw resource id, assigned at class initialization
  public static final int singleId;

  static {
    // Not a compile-time constant, so it cannot label switch cases.
    singleId = 2131493080;
  }

}
