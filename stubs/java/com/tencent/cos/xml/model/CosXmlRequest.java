package com.tencent.cos.xml.model;

/** Stand-in for the COS SDK's request type: the callbacks hand it back; the app reads nothing from it. */
public class CosXmlRequest {
}
