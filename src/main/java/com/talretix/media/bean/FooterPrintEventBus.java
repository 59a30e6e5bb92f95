/*
 * An event carrying a selection flag and an int type code.
 */
package com.talretix.media.bean;

//足迹删除事件，用于更新我的足迹删除按钮状态
public class FooterPrintEventBus {
	
	public boolean isSelect;
	public int DataType;

}
