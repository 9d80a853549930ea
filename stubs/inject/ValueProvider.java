// Stand-in for javax.inject.Provider as Firebase components use it.
package inject;
public interface ValueProvider { Object provide(); }
