/* Site customizations of the console's pages (the page shell loads <context>/Custom.js after the client script). None by default. */
