/*
 * Builds a Content-Security-Policy header value from directives mapped to rule strings, kept in
 * insertion order. Two factories give a default policy and an extended one that adds hosts to
 * several source lists. toString renders each pair as the directive name, a space, the rule and a
 * semicolon.
 */
package com.ibm.saas.core.http;

import java.util.LinkedHashMap;
import java.util.Map;

public class ContentSecurityPolicy {
    /**
     * Each constant's toString is the directive name as written in the header, and that is what
     * gets rendered.
     */
    public enum Directive {
        CHILD_SRC("child-src"), CONNECT_SRC("connect-src"), DEFAULT_SRC("default-src"), FONT_SRC("font-src"), FRAME_SRC("frame-src"), IMG_SRC("img-src"), MANIFEST_SRC("manifest-src"),
        MEDIA_SRC("media-src"), OBJECT_SRC("object-src"), SCRIPT_SRC("script-src"), STYLE_SRC("style-src"), WORKER_SRC("worker-src"), BASE_URI("base-uri"), PLUGIN_TYPES("plugin-types"),
        SANDBOX("sandbox"), FORM_ACTION("form-action"), FRAME_ANCESTORS("frame-ancestors"), REPORT_URI("report-uri"), BLOCK_ALL_MIXED_CONTENT("block-all-mixed-content"), REQUIRE_SRI_FOR("require-sri-for"),
        UPGRADE_INSECURE_REQUESTS("upgrade-insecure-requests");

        private final String _code;

        Directive(String code) {
            _code = code;
        }

        @Override
        public String toString() {
            return _code;
        }
    }

    /**
     * LinkedHashMap keeps first-insertion order, so replacing a rule through setRule keeps the
     * directive in its old position.
     */
    private Map<Directive, String> _policyDirectives = new LinkedHashMap<Directive, String>();

    public void setRule(Directive directive, String rule) {
        _policyDirectives.put(directive, rule);
    }

    public String getRule(Directive directive) {
        return _policyDirectives.get(directive);
    }

    @Override
    public String toString() {
        StringBuilder string = new StringBuilder();
        for (Map.Entry<Directive, String> entry : _policyDirectives.entrySet()) {
            // Entries are joined with no space after the semicolon: IMG_SRC "a" followed by
            // DEFAULT_SRC "b" renders as "img-src a;default-src b;". A null rule renders as the
            // word null.
            string.append(entry.getKey() + " " + entry.getValue() + ";");
        }
        return string.toString();
    }

    public static ContentSecurityPolicy getDefaultPolicy() {
        ContentSecurityPolicy policy = new ContentSecurityPolicy();
        policy.setRule(Directive.IMG_SRC, "'self' http://vendor.example data:");
        policy.setRule(Directive.DEFAULT_SRC, "'self' 'unsafe-eval' 'unsafe-inline'");
        return policy;
    }

    /**
     * Starts from a new default policy object, appends hosts to the image rule and adds script,
     * font, frame and connect rules. img-src still comes first in the output because its key was
     * inserted first.
     */
    public static ContentSecurityPolicy getWalkMePolicy() {
        ContentSecurityPolicy policy = getDefaultPolicy();
        String imageSrcRule = policy.getRule(Directive.IMG_SRC);
        imageSrcRule += " https://*.walkme.com";
        policy.setRule(Directive.IMG_SRC, imageSrcRule);
        policy.setRule(Directive.SCRIPT_SRC, "'self' 'unsafe-eval' 'unsafe-inline' https://*.walkme.com https://*.amazonaws.com https://*.cloudfront.net");
        policy.setRule(Directive.FONT_SRC, "'self' data:");
        policy.setRule(Directive.FRAME_SRC, "'self' https://*.walkme.com");
        policy.setRule(Directive.CONNECT_SRC, "'self' https://*.walkme.com");
        return policy;
    }
}
