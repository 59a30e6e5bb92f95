package com.talretix.media.bean;

import java.io.Serializable;

/**
 * 描 述：视频
 */
public class Video implements Serializable {
}
