/*
 * Holds the fallback WebView scripts. JvmName sets the name of the generated Java facade class.
 */
@file:JvmName("JavascriptRepositoryImplKt")

package com.alvoria.config_data.repository

/**
 * Adds a viewport meta tag and injects display:none !important rules. ${'$'} emits a literal
 * dollar sign for the JavaScript template literal.
 */
const val WEB_VIEW_JAVASCRIPT =
    """var meta = document.createElement('meta');
meta.name = 'viewport';
meta.content = 'width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no';
var head = document.getElementsByTagName('head')[0];
head.appendChild(meta);

function appendStyle(selector) {
    var styleElement = document.createElement('style');
    styleElement.innerHTML = `${'$'}{selector} { display: none !important; }`;
    document.head.appendChild(styleElement);
}

appendStyle('nav[aria-label="Primary navigation"]');
appendStyle('nav[data-testid="primary-nav"]');
appendStyle('nav[data-testid="mobile-primary-nav"]');
appendStyle('#intercom-container');
"""

/**
 * Needs appendStyle defined by earlier script.
 */
const val PATIENT_WEB_VIEW_ADDITIONAL_JAVASCRIPT =
    "appendStyle('#app-subheader-root');"
