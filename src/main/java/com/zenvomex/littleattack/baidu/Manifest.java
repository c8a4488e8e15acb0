/*
 * Holds the custom push-provider permission name as a constant for code references.
 */
package com.zenvomex.littleattack.baidu;

public final class Manifest {
  public static final class permission {
    public static final String baidu = "baidu.push.permission.WRITE_PUSHINFOPROVIDER.com.zenvomex.littleattack.baidu";
  }
}
