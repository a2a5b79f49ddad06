/*
 * Declares one custom permission name as a compile-time string constant, reachable as
 * Manifest.permission.V1.
 */
package com.brilavia.apink_snen;

public final class Manifest {
    public static final class permission {
        public static final String V1="com.kakao.talk.theme.V1";
    }
}
