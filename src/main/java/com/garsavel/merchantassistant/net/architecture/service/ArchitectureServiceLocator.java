package com.garsavel.merchantassistant.net.architecture.service;

/**
 * Service locator for obtaining an ArchitectureService instance
 */
public abstract class ArchitectureServiceLocator {
    
    /**
     * Get an ArchitectureService instance
     * @return ArchitectureService implementation
     */
    public static ArchitectureService getService() {
        // Delegates on every call. This class keeps no instance of its own.
        return ArchitectureService.Companion.create();
    }
}
