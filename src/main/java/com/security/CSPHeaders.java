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
     * @param SECURITY_HEADERS_COFIG_PARAM SecurityHeaders config param
     * @param SECURITY_HEADERS_COFIG_PROP SecurityHeaders config prop
     * @throws IOException exception
     * @throws ServletException exception
     */
    public void contentSecurityHeaderFilter(ServletRequest servletRequest, ServletResponse servletResponse,
            FilterChain filterChain,String SECURITY_HEADERS_COFIG_PARAM,String SECURITY_HEADERS_COFIG_PROP) throws IOException, ServletException
    {

       String CspHeaderParam = SECURITY_HEADERS_COFIG_PARAM;
       String cspListParam = SECURITY_HEADERS_COFIG_PROP;

        // Any non-null module value wins, even an empty one; only null falls back to the global
        // config.
        if (cspListParam != null ) {
            LOG.info("Module wise CS policy headers {} ",cspListParam);
            // Non-HTTP responses get no header; the value is only logged.
            if (servletResponse instanceof HttpServletResponse) {
                ((HttpServletResponse) servletResponse).setHeader(CspHeaderParam, cspListParam);
            }
        } else {
            // The header name doubles as the property key; this yields null when the file lacks
            // that key.
            String cspList = config.getProperty(CspHeaderParam);
            LOG.info("Global CS policy headers {} ",cspList);

            if (servletResponse instanceof HttpServletResponse) {
                ((HttpServletResponse) servletResponse).setHeader(CspHeaderParam, cspList);
            }

        }
    }
}
