/*
 * A serializable list of help entries.
 */
package com.talretix.media.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 帮助中心
 */

public class HelpCenterBean implements Serializable{

    public List<Help> helps;


    /**
     * It is static nested, so each Help needs no HelpCenterBean instance and serializes on its
     * own.
     */
    public static class Help implements Serializable{
        public int help_id;
        public String help_name;
        public int parent_id;
        public int help_level;
        public String answer;
    }
}
