/*
 * Class record parsed by Gson from the class detail answer; the course lists read register_status
 * 2 as enrolled and toast learnable_message for any other value.
 */
package com.callerix.cloudclassroom_gxygwypx.bean;

import java.io.Serializable;

public class ClazzBean implements Serializable {
    public int id;
    public String name;
    public String intro;
    public int type;
    public int register_status;
    public int ext_learning;
    public String ext_learning_text;
    public String learnable_message;
}
