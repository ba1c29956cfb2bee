/*
 * Wraps one Serializable photo entry; in the tests its photo field holds an image address that
 * PhotoDetailActivity loads.
 */
package com.callerix.cloudclassroom_gxygwypx.bean;

import java.io.Serializable;

public class JPhotosBean {

    public static class Photo implements Serializable {
        public String photo;
    }
}
