/*
 * Stand-in for the Baidu face liveness SDK's FaceStatusNewEnum (com.baidu.idl.face.platform): how
 * a capture ended.
 */
package com.baidu.idl.face.platform;

public enum FaceStatusNewEnum {
    OK, DetectRemindCodeTimeout
}
