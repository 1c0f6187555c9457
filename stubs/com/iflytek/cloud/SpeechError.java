// Stand-in for the iFlytek speech SDK.
package com.iflytek.cloud;

public class SpeechError {
}
