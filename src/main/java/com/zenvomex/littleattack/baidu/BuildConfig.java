package com.zenvomex.littleattack.baidu;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
