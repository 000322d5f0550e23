package com.umeng.socialize.bean;

/**
 * Stand-in for the share SDK: what was shared.
 */
public class SocializeEntity {
}
