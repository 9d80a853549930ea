// Stand-in for Google Mobile Ads' ad response parcel.
package response;
public class AdResponse {}
