// Stand-in for Google Mobile Ads' JSON defaults singleton.
package storage;
public enum JsonDefaults { INSTANCE }
