package org.valnoria.gliv;

/** Data-binding variable ids of this module, as DataBinderMapperImpl's InnerBrLookup names them. */
public class BR {
  public static final int _all = 0;

  public static final int drawerSectionClickListener = 1;

  public static final int item = 2;

  public static final int page = 3;

  public static final int showMediaIcon = 4;

  public static final int viewModel = 5;
}
