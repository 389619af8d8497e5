package com.tencent.cos.xml.exception;

/** Stand-in for the COS SDK's client-side failure (the file or the network failed before the bucket answered). */
public class CosXmlClientException extends Exception {
    public CosXmlClientException(String message) {
        super(message);
    }
}
