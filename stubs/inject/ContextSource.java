// Stand-in for Firebase's injected Context provider type.
package inject;
public interface ContextSource {}
