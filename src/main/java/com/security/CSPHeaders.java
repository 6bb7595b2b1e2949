package com.security;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Sets one security response header from a per-module value, or else from security.properties.
 */
public class CSPHeaders {
    private static final Logger LOG = LoggerFactory.getLogger(CSPHeaders.class);

    private Properties config = new Properties();
    InputStream inputStream;

    public CSPHeaders() throws  IOException
    {
        String propFileName = "security.properties";

        // The class loader resolves the name from the classpath root; construction fails if the
        // file is missing.
        inputStream = getClass().getClassLoader().getResourceAsStream(propFileName);

        if (inputStream != null) {
            try {
                config.load(inputStream);
            } finally {
                inputStream.close();
            }
        } else {
            throw new FileNotFoundException("property file '" + propFileName + "' not found in the classpath");
        }
    }

    /**
     * Method to set the security header with the value given for the module,
     * and if none is given then with the global value from the config.
     * @param servletRequest request
     * @param servletResponse response
     * @param filterChain FilterChain
     * @param headerName name of the header, also its key in the config
     * @param moduleValue value given for the module, or null for the global value
     * @throws IOException exception
     * @throws ServletException exception
     */
    public void contentSecurityHeaderFilter(ServletRequest servletRequest, ServletResponse servletResponse,
            FilterChain filterChain,String headerName,String moduleValue) throws IOException, ServletException
    {

        // Any non-null module value wins, even an empty one; only null falls back to the global
        // config.
        if (moduleValue != null ) {
            LOG.info("Module wise CS policy headers {} ",moduleValue);
            // Non-HTTP responses get no header; the value is only logged.
            if (servletResponse instanceof HttpServletResponse) {
                ((HttpServletResponse) servletResponse).setHeader(headerName, moduleValue);
            }
        } else {
            // The header name doubles as the property key; this yields null when the file lacks
            // that key.
            String globalValue = config.getProperty(headerName);
            LOG.info("Global CS policy headers {} ",globalValue);

            if (servletResponse instanceof HttpServletResponse) {
                ((HttpServletResponse) servletResponse).setHeader(headerName, globalValue);
            }

        }
    }
}
