// Stand-in for Play services' Api with its Client (a connected service client).
package api;
public interface ApiDefinition { interface Client {} }
