package com.tencent.cos.xml.exception;

/** Stand-in for the COS SDK's service failure: the bucket refused the upload with this message. */
public class CosXmlServiceException extends Exception {
    public CosXmlServiceException(String message) {
        super(message);
    }
}
