// Stand-in for Google Mobile Ads' result type handed to future callbacks.
package results;
public class ResultHolder {}
