/*
 * Empty data class whose instances the cache tests use as fetched values.
 */
package com.example.module_ad.bean;

public class AdBean {
}
