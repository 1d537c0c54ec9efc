/*
 * The browser side of the page protocol (see com.ibm.tenx.ui.servlet.ProtocolUtil): reads the page
 * shell's parameters, asks the servlet for the page (getPage), renders the component values it
 * returns, sends the user's input back as fireEvent (changed values as clientUpdates), applies the
 * updates of the reply, and reads rows of tables and charts with getData. Plain script, no library.
 * The shell loads it as 10x.js or 10x-min.js (the same file).
 */
(function () {
    'use strict';

    var URL_BASE = location.pathname;
    var pageId = null;
    var serial = 0;
    var comps = {};          // cid -> {m: values, el: element, rows: table rows}
    var dirty = {};          // cid -> {property: value} not yet sent
    var queue = Promise.resolve();
    var pollTimer = null;
    var pending = [];        // cids to render again after a reply
    var commands = [];       // commands to run after a reply
    var waiting = [];        // events put off (later) that go before any other event
    var mouseDown = false;
    var dragged = null;      // cid of the component being dragged

    // ------------------------------------------------------------------ helpers

    function h(tag, cls, text) {
        var e = document.createElement(tag);
        if (cls) {
            e.className = cls;
        }
        if (text !== undefined && text !== null) {
            e.textContent = String(text);
        }
        return e;
    }

    function isComp(v) {
        return v !== null && typeof v === 'object' && !Array.isArray(v) && v.cid !== undefined && v.type !== undefined;
    }

    function text(v) {
        if (v === null || v === undefined) {
            return '';
        }
        if (isComp(v)) {
            return v.text !== undefined ? text(v.text) : '';
        }
        if (Array.isArray(v)) {
            return v.map(text).join(', ');
        }
        return String(v);
    }

    function size(v) {
        return typeof v === 'number' ? v + 'px' : v;
    }

    function setDirty(cid, prop, value) {
        (dirty[cid] = dirty[cid] || {})[prop] = value;
        if (comps[cid]) {
            comps[cid].m[prop] = value;
        }
    }

    function takeDirty() {
        var list = [];
        Object.keys(dirty).forEach(function (cid) {
            var u = {cid: cid};
            Object.keys(dirty[cid]).forEach(function (p) {
                u[p] = dirty[cid][p];
            });
            list.push(u);
        });
        dirty = {};
        return list;
    }

    function waitForMouseUp() {
        if (!mouseDown) {
            return Promise.resolve();
        }
        return new Promise(function (resolve) {
            document.addEventListener('mouseup', function () {
                setTimeout(resolve, 0);
            }, {once: true});
        });
    }

    // ------------------------------------------------------------------ RPC

    function post(action, body) {
        return fetch(URL_BASE + '?action=' + action, {
            method: 'POST',
            credentials: 'same-origin',
            headers: {'Content-Type': 'text/x-10x-rpc; charset=utf-8', 'X-CSRF-Protection': '1'},
            body: JSON.stringify(body)
        }).then(function (r) {
            return r.text().then(function (t) {
                var json = null;
                try {
                    json = t ? JSON.parse(t) : null;
                } catch (e) {
                    json = {type: 3, description: t};
                }
                if (!r.ok) {
                    throw {rpc: json || {type: 3, description: r.status + ' ' + r.statusText}};
                }
                return json;
            });
        });
    }

    function enqueue(fn) {
        queue = queue.then(fn).catch(fail);
        return queue;
    }

    function fail(e) {
        var err = e && e.rpc ? e.rpc : {type: 3, description: String(e && e.message ? e.message : e)};
        if (err.type === 2 || err.type === 1) {
            // out of sync, or the page is gone: start again
            location.reload();
            return;
        }
        showMessage(err.error || 'Error', err.description || err.typeName || 'A system error has occurred.');
    }

    function fire(cid, type, data, shift) {
        waiting.slice().forEach(function (run) {
            run();
        });
        return enqueue(function () {
            var body = {pageId: pageId, serialNumber: serial, clientUpdates: takeDirty(), event: {cid: cid, type: type, shift: !!shift}};
            if (data !== undefined && data !== null) {
                body.event.data = data;
            }
            serial++;
            return post('fireEvent', body).then(function (reply) {
                return waitForMouseUp().then(function () {
                    applyUpdates(reply && reply.updates);
                });
            });
        });
    }

    function getData(cid, type, extra) {
        var body = {pageId: pageId, dataSourceId: cid, type: type || 'ROWS'};
        Object.keys(extra || {}).forEach(function (k) {
            body[k] = extra[k];
        });
        return post('getData', body).then(function (reply) {
            if (reply && reply.updates && reply.updates.length) {
                applyUpdates(reply.updates);
            }
            return reply || {rows: [], totalRows: 0};
        });
    }

    function data(cid, type, extra) {
        var result;
        return enqueue(function () {
            var c = comps[cid];
            if (!c || !c.el || !document.body.contains(c.el)) {
                // an event before this request took the component off the page
                return null;
            }
            return getData(cid, type, extra).then(function (r) {
                result = r;
            });
        }).then(function () {
            // after an error (already shown) the component gets no rows
            return result || {rows: [], totalRows: 0};
        });
    }

    // ------------------------------------------------------------------ start

    function start() {
        var params = {};
        var div = document.getElementById('parameters');
        if (div) {
            Array.prototype.forEach.call(div.querySelectorAll('input'), function (i) {
                params[i.name] = i.value;
            });
        }
        var now = new Date();
        var jan = new Date(now.getFullYear(), 0, 1);
        var jul = new Date(now.getFullYear(), 6, 1);
        var std = Math.max(jan.getTimezoneOffset(), jul.getTimezoneOffset());
        var info = {
            url: location.href, clientWidth: document.documentElement.clientWidth, clientHeight: document.documentElement.clientHeight,
            screenWidth: screen.width, screenHeight: screen.height, timezoneOffset: now.getTimezoneOffset(), standardTimezoneOffset: std,
            dst: now.getTimezoneOffset() < std, availableWidth: screen.availWidth, availableHeight: screen.availHeight,
            pageId: params.cid || null, engine: params.engine || 'NATIVE', newPage: !params.cid, parameters: params
        };
        enqueue(function () {
            return post('getPage', info).then(function (page) {
                if (page && page.kind === 'command') {
                    runCommand(page);
                } else if (page) {
                    renderPage(page);
                }
            });
        });
        window.addEventListener('beforeunload', function () {
            if (pageId) {
                beacon('closing');
            }
        });
        window.addEventListener('pagehide', function () {
            if (pageId) {
                beacon('closed');
            }
        });
        document.addEventListener('mousedown', function () {
            mouseDown = true;
        }, true);
        document.addEventListener('mouseup', function () {
            mouseDown = false;
        }, true);
        document.addEventListener('click', function (e) {
            if (!e.target.closest || !e.target.closest('.tx-open')) {
                closeMenus();
            }
        });
    }

    function beacon(action) {
        var url = URL_BASE + '?action=' + action + '&page=' + encodeURIComponent(pageId);
        if (navigator.sendBeacon) {
            navigator.sendBeacon(url, '');
        }
    }

    function renderPage(page) {
        pageId = page.cid;
        serial = page.serialNumber || 0;
        comps[page.cid] = {m: page, el: document.body};
        if (page.title) {
            document.title = text(page.title);
        }
        loadStyleSheets(page.styleSheets);
        var root = document.getElementById('tx-root');
        if (!root) {
            root = h('div', 'tx-root');
            root.id = 'tx-root';
            document.body.appendChild(root);
        }
        root.textContent = '';
        if (page.content) {
            root.appendChild(render(page.content));
        }
        var windows = h('div', 'tx-windows');
        windows.id = 'tx-windows';
        var old = document.getElementById('tx-windows');
        if (old) {
            old.remove();
        }
        if (page.windows) {
            windows.appendChild(render(page.windows));
        }
        document.body.appendChild(windows);
        var launch = document.querySelector('.LAUNCH');
        if (launch) {
            launch.style.display = 'none';
        }
        polling(page.pollingEnabled);
        flush();
    }

    function loadStyleSheets(sheets) {
        (sheets || []).forEach(function (url) {
            if (!document.querySelector('link[href="' + url + '"]')) {
                var link = document.createElement('link');
                link.rel = 'stylesheet';
                link.href = url;
                document.head.appendChild(link);
            }
        });
    }

    function polling(enabled) {
        var page = comps[pageId] && comps[pageId].m;
        if (enabled && !pollTimer) {
            var interval = (page && page.misc && page.misc.pollingInterval) || 5000;
            pollTimer = setInterval(function () {
                fire(pageId, 'GET_UPDATES');
            }, interval);
        } else if (!enabled && pollTimer) {
            clearInterval(pollTimer);
            pollTimer = null;
        }
    }

    // ------------------------------------------------------------------ updates

    function applyUpdates(updates) {
        (updates || []).forEach(applyUpdate);
        flush();
    }

    function applyUpdate(u) {
        if (u.kind === 'command') {
            commands.push(u);
            return;
        }
        var sep = u.cid.indexOf(':');
        if (sep > 0 && u.property === 'rowValues') {
            rowValue(u.cid.substring(0, sep), u.cid.substring(sep + 1), u.key, u.value);
            return;
        }
        var c = comps[u.cid];
        if (!c) {
            return;
        }
        var m = c.m;
        if (u.cid === pageId) {
            pageUpdate(u);
            return;
        }
        var list;
        switch (u.kind) {
        case 'values':
            Object.keys(m).forEach(function (k) {
                delete m[k];
            });
            Object.keys(u).forEach(function (k) {
                m[k] = u[k];
            });
            m.kind = 'values';
            changed(u.cid);
            break;
        case 'update':
            var props = [];
            Object.keys(u).forEach(function (k) {
                if (k === 'kind' || k === 'cid') {
                    return;
                }
                if (k === 'commands') {
                    (u[k] || []).forEach(function (cmd) {
                        commands.push(cmd);
                    });
                    return;
                }
                if (u[k] === null) {
                    delete m[k];
                } else {
                    m[k] = u[k];
                }
                props.push(k);
            });
            if (props.length && !(c.patch && c.patch(props))) {
                changed(u.cid);
            }
            break;
        case 'put':
            if (!m[u.property] || typeof m[u.property] !== 'object' || Array.isArray(m[u.property])) {
                m[u.property] = {};
            }
            if (u.value === null) {
                delete m[u.property][u.key];
            } else {
                m[u.property][u.key] = u.value;
            }
            if (!(c.patch && c.patch([u.property]))) {
                changed(u.cid);
            }
            break;
        case 'add':
        case 'insert':
            list = Array.isArray(m[u.property]) ? m[u.property] : (m[u.property] = []);
            var value = u.kind === 'add' ? u.component : u.value;
            if (u.kind === 'add' && value) {
                for (var i = list.length - 1; i >= 0; i--) {
                    if (isComp(list[i]) && list[i].cid === value.cid) {
                        list.splice(i, 1);
                    }
                }
            }
            list.splice(u.index < 0 || u.index > list.length ? list.length : u.index, 0, value);
            if (!(c.patch && c.patch([u.property]))) {
                changed(u.cid);
            }
            break;
        case 'remove':
            list = m[u.property];
            if (Array.isArray(list)) {
                if (u.key !== undefined && u.key !== null) {
                    m[u.property] = list.filter(function (v) {
                        return !(isComp(v) ? v.cid === u.key : String(v) === String(u.key));
                    });
                } else if (u.index >= 0 && u.index < list.length) {
                    list.splice(u.index, 1);
                }
            } else if (list && typeof list === 'object') {
                delete list[u.key];
            }
            if (!(c.patch && c.patch([u.property]))) {
                changed(u.cid);
            }
            break;
        }
    }

    function pageUpdate(u) {
        var page = comps[pageId].m;
        Object.keys(u).forEach(function (k) {
            if (k === 'kind' || k === 'cid') {
                return;
            }
            var v = u.kind === 'update' ? u[k] : null;
            if (u.kind === 'put') {
                if (u.property === 'misc') {
                    page.misc = page.misc || {};
                    page.misc[u.key] = u.value;
                }
                return;
            }
            if (u.kind !== 'update') {
                return;
            }
            page[k] = v;
            if (k === 'serialNumber') {
                serial = v;
            } else if (k === 'title') {
                document.title = text(v);
            } else if (k === 'styleSheets') {
                loadStyleSheets(v);
            } else if (k === 'pollingEnabled') {
                polling(v);
            } else if (k === 'content') {
                var root = document.getElementById('tx-root');
                root.textContent = '';
                if (v) {
                    root.appendChild(render(v));
                }
            } else if (k === 'windows') {
                var w = document.getElementById('tx-windows');
                w.textContent = '';
                if (v) {
                    w.appendChild(render(v));
                }
            } else if (k === 'commands') {
                (v || []).forEach(function (cmd) {
                    commands.push(cmd);
                });
            }
        });
    }

    function changed(cid) {
        if (pending.indexOf(cid) === -1) {
            pending.push(cid);
        }
    }

    function flush() {
        var todo = pending;
        pending = [];
        todo.forEach(function (cid) {
            var c = comps[cid];
            if (c && c.el && c.el.parentNode) {
                var old = c.el;
                var el = render(c.m);
                old.parentNode.replaceChild(el, old);
            }
        });
        var cmds = commands;
        commands = [];
        cmds.forEach(runCommand);
    }

    function runCommand(cmd) {
        var c = comps[cmd.cid];
        switch (cmd.command) {
        case 'reload':
            location.reload();
            break;
        case 'navigate':
            if (cmd.url && cmd.url.indexOf('/download/') !== -1) {
                download(cmd.url);
            } else if (cmd.target && cmd.target !== '_self') {
                window.open(cmd.url, cmd.target);
            } else {
                pageId = null;
                location.href = cmd.url;
            }
            break;
        case 'fetch':
            if (c && c.fetch) {
                c.fetch(cmd.append);
            }
            break;
        case 'rows':
            if (c && c.rowsCommand) {
                c.rowsCommand(cmd);
            }
            break;
        case 'focus':
            if (c && c.el) {
                var f = c.el.matches('input,select,textarea,button,a') ? c.el : c.el.querySelector('input,select,textarea,button,a');
                if (f) {
                    f.focus();
                }
            }
            break;
        case 'resize':
            break;
        }
    }

    function download(url) {
        var a = h('a');
        a.href = url;
        a.setAttribute('download', '');
        a.style.display = 'none';
        document.body.appendChild(a);
        a.click();
        a.remove();
    }

    function showMessage(title, message) {
        var back = h('div', 'tx-modal');
        var box = h('div', 'tx-window tx-message');
        box.appendChild(h('div', 'tx-window-title', title));
        box.appendChild(h('div', 'tx-window-content', message));
        var ok = h('button', 'tx-button PRIMARY', 'OK');
        ok.addEventListener('click', function () {
            back.remove();
        });
        var buttons = h('div', 'tx-window-buttons');
        buttons.appendChild(ok);
        box.appendChild(buttons);
        back.appendChild(box);
        document.body.appendChild(back);
    }

    // ------------------------------------------------------------------ rendering

    var R = {};

    function render(m) {
        var c = comps[m.cid] && comps[m.cid].m === m ? comps[m.cid] : {m: m};
        c.patch = null;
        comps[m.cid] = c;
        var f = R[m.type] || R.PANEL;
        var el = f(m, c);
        c.el = el;
        el.setAttribute('data-cid', m.cid);
        common(el, m);
        if (m.commands && m.commands.length) {
            m.commands.forEach(function (cmd) {
                commands.push(cmd);
            });
            m.commands = [];
        } else if (c.fetch && !c.fetched) {
            commands.push({cid: m.cid, command: 'fetch', append: false});
        }
        return el;
    }

    function common(el, m) {
        el.classList.add('tx-' + m.type);
        (m.styles || []).forEach(function (s) {
            String(s).split(/\s+/).forEach(function (name) {
                if (name) {
                    el.classList.add(name);
                }
            });
        });
        var s = el.style;
        if (m.inlineStyle) {
            s.cssText += ';' + m.inlineStyle;
        }
        ['width', 'height', 'minWidth', 'minHeight', 'maxWidth', 'maxHeight', 'marginTop', 'marginRight', 'marginBottom', 'marginLeft',
            'paddingTop', 'paddingRight', 'paddingBottom', 'paddingLeft', 'backgroundColor', 'color', 'font', 'cursor', 'overflow', 'border']
            .forEach(function (p) {
                if (m[p] !== undefined && m[p] !== null && m.type !== 'PAGE' && m.type !== 'DIALOG' && m.type !== 'WINDOW') {
                    s[p] = typeof m[p] === 'number' && p !== 'font' ? m[p] + 'px' : m[p];
                }
            });
        if (m.whitespace) {
            s.whiteSpace = String(m.whitespace).toLowerCase().replace('_', '-');
        }
        if (m.horizontalAlignment && m.type !== 'PANEL') {
            s.textAlign = String(m.horizontalAlignment).toLowerCase();
        }
        if (m.zIndex !== undefined) {
            s.zIndex = m.zIndex;
        }
        if (m.tooltip) {
            el.title = text(m.tooltip);
        }
        if (m.ariaAttributes) {
            Object.keys(m.ariaAttributes).forEach(function (k) {
                if (m.ariaAttributes[k] !== null) {
                    el.setAttribute(k, m.ariaAttributes[k]);
                }
            });
        }
        if (m.draggable === true && m.type !== 'TABLE') {
            el.draggable = true;
            el.addEventListener('dragstart', function (e) {
                e.stopPropagation();
                dragged = m.cid;
                e.dataTransfer.setData('text/plain', m.cid);
            });
        }
        if (isComp(m.contextMenu)) {
            el.addEventListener('contextmenu', function (e) {
                e.preventDefault();
                e.stopPropagation();
                closeMenus();
                var box = document.getElementById('tx-context') || document.body.appendChild(h('div', 'tx-context'));
                box.id = 'tx-context';
                box.textContent = '';
                box.style.left = e.clientX + 'px';
                box.style.top = e.clientY + 'px';
                box.appendChild(render(m.contextMenu)).classList.add('tx-open');
            });
        }
        if (m.droppable === true) {
            el.addEventListener('dragover', function (e) {
                if (dragged) {
                    e.preventDefault();
                }
            });
            el.addEventListener('drop', function (e) {
                e.preventDefault();
                e.stopPropagation();
                // the component under the drop point (a tree's node) is dropped upon; the server
                // tells the listeners of the nearest component up from it
                var target = e.target.closest('[data-cid]').getAttribute('data-cid');
                if (dragged && dragged !== target) {
                    fire(target, 'COMPONENT_DROPPED', dragged);
                }
                dragged = null;
            });
        }
        if (m.visible === false || m.hiddenTab) {
            s.display = 'none';
        }
        if (m.enabled === false) {
            el.classList.add('DISABLED');
            if ('disabled' in el) {
                el.disabled = true;
            }
            el.querySelectorAll('input,select,textarea,button').forEach(function (i) {
                i.disabled = true;
            });
        }
    }

    function children(el, list, layout) {
        (list || []).forEach(function (child) {
            if (isComp(child)) {
                el.appendChild(cell(render(child), layout && layout[child.cid]));
            }
        });
        return el;
    }

    function cell(el, layout) {
        if (!layout) {
            return el;
        }
        var w = h('div', 'tx-cell');
        if (layout.width) {
            w.style.width = size(layout.width);
            if (layout.width === '100%') {
                w.style.flex = '1 0 auto';
            }
        }
        if (layout.height) {
            w.style.height = size(layout.height);
        }
        if (layout.horizontalAlignment) {
            w.style.textAlign = String(layout.horizontalAlignment).toLowerCase();
            w.style.alignSelf = {left: 'flex-start', center: 'center', right: 'flex-end'}[String(layout.horizontalAlignment).toLowerCase()] || '';
            // in a panel laid out as blocks (display: block) the west and east cells stand beside
            // each other; flex and grid panels ignore the float
            w.style.cssFloat = {left: 'left', right: 'right'}[String(layout.horizontalAlignment).toLowerCase()] || '';
        }
        if (layout.verticalAlignment) {
            w.style.verticalAlign = String(layout.verticalAlignment).toLowerCase();
        }
        w.appendChild(el);
        return w;
    }

    function one(el, child) {
        if (Array.isArray(child)) {
            return children(el, child);
        }
        if (isComp(child)) {
            el.appendChild(render(child));
        } else if (child !== undefined && child !== null && child !== '') {
            el.appendChild(h('span', null, text(child)));
        }
        return el;
    }

    R.PANEL = function (m, c) {
        if ((m.styles || []).indexOf('TreeNode') !== -1) {
            return treeNode(m);
        }
        var el = h('div');
        one(el, m.content);
        children(el, m.components, m.cellLayout);
        ['north', 'west', 'center', 'east', 'south', 'left', 'right'].forEach(function (p) {
            one(el, m[p]);
        });
        if (m.label !== undefined && !isComp(m.label) && m.name === undefined && !m.content && !m.components) {
            el.textContent = text(m.label);
        }
        return el;
    };
    R.NVC = R.COMMAND = R.WIDGET = R.WIZARD = R.FORM = R.FIELD = R.TAB = R.PANEL;

    R.FLOW_PANEL = function (m) {
        return children(h('div'), m.components, m.cellLayout);
    };

    R.VERTICAL_PANEL = function (m) {
        var el = children(h('div'), m.components, m.cellLayout);
        if (m.spacing) {
            el.style.gap = size(m.spacing);
        }
        return el;
    };

    R.HORIZONTAL_PANEL = function (m) {
        var el = children(h('div'), m.components, m.cellLayout);
        if (m.spacing) {
            el.style.gap = size(m.spacing);
        }
        return el;
    };

    R.FOCUS_PANEL = function (m) {
        var el = children(h('div'), m.components, m.cellLayout);
        el.tabIndex = 0;
        el.addEventListener('click', function (e) {
            e.stopPropagation();
            fire(m.cid, 'ACTION_PERFORMED');
        });
        return el;
    };

    R.SCROLL_PANEL = function (m) {
        return one(h('div'), m.content);
    };

    R.GRID = function (m) {
        var el = h('div');
        var n = m.columns || 1;
        var widths = [];
        for (var i = 0; i < n; i++) {
            widths.push(m.columnWidths && m.columnWidths[String(i)] ? size(m.columnWidths[String(i)]) : 'auto');
        }
        el.style.gridTemplateColumns = widths.join(' ');
        var list = (m.components || []).filter(isComp);
        if (m.orientation === 'DOWN_THEN_ACROSS' && n > 1) {
            el.style.gridAutoFlow = 'column';
            el.style.gridTemplateRows = 'repeat(' + Math.ceil(list.length / n) + ', auto)';
        }
        children(el, list, m.cellLayout);
        // a column of no width (a field group's labels set to 0) hides what it holds
        var shown = Array.prototype.filter.call(el.children, function (e) {
            return e.style.display !== 'none';
        });
        shown.forEach(function (e, k) {
            if (parseInt(widths[el.style.gridAutoFlow ? Math.floor(k / Math.ceil(shown.length / n)) : k % n], 10) === 0) {
                e.style.overflow = 'hidden';
            }
        });
        return el;
    };

    R.DOCK_PANEL = function (m) {
        var el = h('div');
        var lay = m.cellLayout || {};
        function part(p) {
            return isComp(m[p]) ? cell(render(m[p]), lay[p]) : null;
        }
        var north = part('north');
        var south = part('south');
        var middle = h('div', 'tx-dock-middle');
        ['west', 'center', 'east'].forEach(function (p) {
            var e = part(p);
            if (e) {
                e.classList.add('tx-dock-' + p);
                middle.appendChild(e);
            }
        });
        if (north) {
            el.appendChild(north);
        }
        el.appendChild(middle);
        if (south) {
            el.appendChild(south);
        }
        return el;
    };
    R.BORDER_PANEL = R.DOCK_PANEL;

    R.SPLIT_PANEL = function (m) {
        var el = h('div');
        var vertical = String(m.orientation || '').indexOf('VERT') === 0;
        el.style.flexDirection = vertical ? 'column' : 'row';
        var left = h('div', 'tx-split-first');
        one(left, m.left || m.top);
        if (m.splitPosition !== undefined) {
            left.style.flex = '0 0 ' + size(m.splitPosition);
        }
        var right = h('div', 'tx-split-second');
        one(right, m.right || m.bottom);
        el.appendChild(left);
        el.appendChild(right);
        return el;
    };

    R.TOOLBAR = function (m) {
        var el = h('div');
        el.appendChild(one(h('div', 'LEFT'), m.left));
        el.appendChild(one(h('div', 'RIGHT'), m.right));
        return children(el, m.components);
    };

    R.COLLAPSABLE_PANEL = function (m) {
        var el = h('div');
        var head = h('div', 'tx-collapsable-header');
        var toggle = h('span', 'tx-toggle', m.expanded ? '\u25be' : '\u25b8');
        head.appendChild(toggle);
        head.appendChild(h('span', 'tx-collapsable-title', text(m.title)));
        if (isComp(m.right)) {
            var right = h('span', 'tx-collapsable-right');
            right.appendChild(render(m.right));
            head.appendChild(right);
        }
        head.addEventListener('click', function (e) {
            if (e.target.closest('.tx-collapsable-right')) {
                return;
            }
            m.expanded = !m.expanded;
            changed(m.cid);
            flush();
            fire(m.cid, 'COMPONENT_EXPANDED', m.expanded);
        });
        el.appendChild(head);
        var body = one(h('div', 'tx-collapsable-content'), m.content);
        if (!m.expanded) {
            body.style.display = 'none';
        }
        el.appendChild(body);
        return el;
    };

    R.TAB_PANEL = function (m) {
        var el = h('div');
        var bar = h('div', 'tx-tab-bar');
        var body = h('div', 'tx-tab-content');
        var tabs = (m.components || []).filter(isComp);
        var selected = m.selectedIndex || 0;
        tabs.forEach(function (tab, i) {
            var t = h('button', 'tx-tab-label' + (i === selected ? ' SELECTED' : ''));
            t.type = 'button';
            if (tab.title !== undefined || !isComp(tab.label)) {
                t.textContent = text(tab.title !== undefined ? tab.title : tab.label);
            } else {
                t.appendChild(render(tab.label));
            }
            if (tab.visible === false) {
                t.style.display = 'none';
            }
            t.addEventListener('click', function () {
                if (m.selectedIndex === i) {
                    return;
                }
                m.selectedIndex = i;
                setDirty(m.cid, 'selectedIndex', i);
                changed(m.cid);
                flush();
                fire(m.cid, 'SELECTION_CHANGED', i);
            });
            bar.appendChild(t);
            tab.hiddenTab = i !== selected;
            var content = render(tab);
            comps[tab.cid].patch = function (props) {
                // the tab's title shows in the panel's bar
                if (props.every(function (p) {
                    return p === 'title' || p === 'label' || p === 'visible';
                })) {
                    changed(m.cid);
                    return true;
                }
                return false;
            };
            body.appendChild(content);
        });
        el.appendChild(bar);
        el.appendChild(body);
        return el;
    };

    // ---------------------------------------------------------- windows

    function windowBox(m, c) {
        var back = h('div', m.modal ? 'tx-modal' : 'tx-modeless');
        var box = h('div', 'tx-window');
        box.setAttribute('role', 'dialog');
        if (m.width) {
            box.style.width = size(m.width);
        }
        if (m.height) {
            box.style.height = size(m.height);
        }
        var title = h('div', 'tx-window-title');
        title.appendChild(h('span', null, text(m.title)));
        if (m.closable !== false) {
            var close = h('button', 'tx-window-close', '\u00d7');
            close.type = 'button';
            close.title = 'Close';
            close.addEventListener('click', function () {
                fire(m.cid, 'WINDOW_CLOSING');
            });
            title.appendChild(close);
        }
        box.appendChild(title);
        box.appendChild(one(h('div', 'tx-window-content'), m.content));
        if (m.buttons && m.buttons.length) {
            box.appendChild(children(h('div', 'tx-window-buttons'), m.buttons));
        }
        back.appendChild(box);
        return back;
    }
    R.WINDOW = windowBox;
    R.DIALOG = windowBox;

    R.ACKNOWLEDGEMENT = function (m) {
        var el = h('div', null, text(m.text));
        setTimeout(function () {
            el.style.display = 'none';
        }, m.delay || 3000);
        return el;
    };

    R.HOVER_HELP = function (m) {
        var el = h('span');
        el.tabIndex = 0;
        if (isComp(m.icon)) {
            el.appendChild(render(m.icon));
        } else {
            el.appendChild(h('span', 'tx-help-icon', '?'));
        }
        var pop = h('span', 'tx-hover-content');
        one(pop, m.content);
        el.appendChild(pop);
        if (m.alternativeText) {
            el.setAttribute('aria-label', text(m.alternativeText));
        }
        return el;
    };

    // ---------------------------------------------------------- simple components

    R.LABEL = function (m, c) {
        var el = h('div', null, text(m.text));
        if (m.misc && m.misc.wordWrap === false) {
            el.style.whiteSpace = 'nowrap';
        } else if (m.misc && m.misc.interpretNewlines) {
            // the text's line breaks (and its lines' leading spaces) show as written
            el.style.whiteSpace = 'pre-wrap';
        }
        c.patch = function (props) {
            if (props.length === 1 && props[0] === 'text') {
                el.textContent = text(m.text);
                return true;
            }
            return false;
        };
        return el;
    };

    R.HTML = function (m) {
        var el = h('div');
        el.innerHTML = m.html || '';
        return el;
    };

    R.HEADING = function (m) {
        var n = parseInt(m.size, 10);
        return h('h' + (n >= 1 && n <= 6 ? n : 2), null, text(m.text));
    };

    R.IMAGE = function (m) {
        // the art is not shipped: a blank placeholder of the image's size
        var el = h('span');
        el.setAttribute('role', 'img');
        if (m.alternativeText) {
            el.setAttribute('aria-label', text(m.alternativeText));
            el.title = text(m.alternativeText);
        }
        return el;
    };

    var GLYPHS = {CLOSE: '\u00d7', REMOVE: '\u00d7', QUESTION_MARK: '?', ERROR: '!', ADD: '+'};
    // the icon font and art are not shipped: the other glyphs of IconDefinition and the named
    // icons the console uses (by style) are characters the style sheet draws (data-glyph), in the
    // colours of their SEVERITY or STATUS; the texts of menus, buttons and cells read as before
    var ICONS = {
        'icon-back-left-previous': '\u2190', 'icon-caret-down': '\u25be', 'icon-caret-right': '\u25b8', 'icon-caret-up': '\u25b4',
        'icon-chat-im': '\u275d', 'icon-collaborate-group': '\u2687', 'icon-database-server': '\u26c1', 'icon-debug': '\u2732',
        'icon-email': '\u2709', 'icon-filter': '\u25bd', 'icon-gauge': '\u25d4', 'icon-info-moreinfo': '\u2139', 'icon-lock-secure': '\u26b7',
        'icon-next-right-forward': '\u2192', 'icon-play-demo-start': '\u25b6', 'icon-remove-delete': '\u2716', 'icon-report': '\u2637',
        'icon-run-running': '\u21bb', 'icon-settings': '\u2699', 'icon-settings-manage': '\u2692', 'icon-success-confirmation': '\u2714',
        'icon-user-profile': '\u263a', 'icon-view': '\u25c9', 'icon-warning': '\u26a0',
        CHECKMARK24: '\u2714', CHECK24: '\u2714', WARNING: '\u26a0', WARNING24: '\u26a0', SEVERITY0: '\u25cf', SEVERITY1: '\u25cf',
        SEVERITY2: '\u25cf', SEVERITY3: '\u25cf', STATUS: '\u25cf', REBALANCE: '\u21c4', LOCATION: '\u2302', SERVERS: '\u25a4',
        DATA_CENTERS: '\u2302', SERVICES: '\u25a3', PROCESS_SUCCESS: '\u2714', PROCESS_FAILED: '\u2716', PROCESS_ERRORS: '\u26a0',
        PROCESS_INPROGRESS: '\u21bb', ALERT_FLAG: '\u2691'
    };

    R.ICON = function (m) {
        var el = h('span');
        var def = String(m.iconDefinition || '');
        var glyph = def.indexOf('close') !== -1 ? '\u00d7' : def.indexOf('add') !== -1 ? '+' : '';
        var drawn = ICONS[def] || '';
        (m.styles || []).forEach(function (s) {
            glyph = GLYPHS[s] || glyph;
            drawn = ICONS[s] || drawn;
        });
        el.textContent = m.content ? text(m.content) : glyph;
        if (!el.textContent && drawn) {
            el.setAttribute('data-glyph', drawn);
        }
        if (def) {
            el.classList.add(def);
        }
        el.setAttribute('aria-hidden', 'true');
        return el;
    };

    R.SPACER = function () {
        return h('div');
    };

    R.IFRAME = function (m) {
        var el = h('iframe');
        if (m.url) {
            el.src = m.url;
        }
        el.setAttribute('frameborder', '0');
        return el;
    };

    R.BUTTON = function (m) {
        var el = h('button');
        el.type = 'button';
        if (isComp(m.icon)) {
            el.appendChild(render(m.icon));
        }
        if (m.text !== undefined && m.text !== '') {
            el.appendChild(h('span', 'tx-button-text', text(m.text)));
        } else if (!el.textContent) {
            // the icon's art is not shipped: the button shows its tooltip (or the icon's name)
            var name = m.tooltip || (m.ariaAttributes && m.ariaAttributes['aria-label'])
                || (isComp(m.icon) && m.icon.iconDefinition ? String(m.icon.iconDefinition).replace(/^icon-/, '').replace(/-/g, ' ') : '');
            el.appendChild(h('span', 'tx-button-text', text(name)));
        }
        if (m.primary) {
            el.classList.add('PRIMARY');
        }
        if (m.misc && m.misc['default']) {
            el.setAttribute('data-default', 'true');
        }
        var items = (m.items || []).filter(isComp);
        if (items.length) {
            // a combo button with no face of its own shows its first item's text; the face opens
            // the items, and each item fires its own action
            if (!el.textContent) {
                el.lastChild.textContent = text(items[0].text);
            }
            el.appendChild(h('span', 'tx-combo-arrow', '\u25be'));
            var wrap = h('span', 'tx-combo');
            var menu = children(h('div', 'tx-menu-popup'), items);
            wrap.appendChild(el);
            el.addEventListener('click', function (e) {
                e.stopPropagation();
                toggleMenu(wrap);
            });
            wrap.appendChild(menu);
            return wrap;
        }
        el.addEventListener('click', function (e) {
            e.stopPropagation();
            closeMenus();
            fire(m.cid, 'ACTION_PERFORMED');
        });
        return el;
    };

    R.HYPERLINK = function (m) {
        var el = h('a', null, text(m.text));
        el.href = m.url || '#';
        if (m.target) {
            el.target = m.target;
        }
        el.addEventListener('click', function (e) {
            e.stopPropagation();
            if (!m.url) {
                e.preventDefault();
                fire(m.cid, 'ACTION_PERFORMED');
            }
        });
        return el;
    };

    function input(m, c, el, prop) {
        prop = prop || 'value';
        el.value = m[prop] === undefined || m[prop] === null ? '' : text(m[prop]);
        if (m.placeholder) {
            el.placeholder = text(m.placeholder);
        }
        if (m.maxLength) {
            el.maxLength = m.maxLength;
        }
        if (m.readOnly) {
            el.readOnly = true;
        }
        if (m.label !== undefined && !isComp(m.label)) {
            el.setAttribute('aria-label', text(m.label));
        }
        el.addEventListener('input', function () {
            setDirty(m.cid, prop, el.value);
        });
        el.addEventListener('change', function () {
            setDirty(m.cid, prop, el.value);
            fire(m.cid, 'VALUE_CHANGED');
        });
        el.addEventListener('keydown', function (e) {
            if (e.key === 'Enter' && el.tagName === 'INPUT') {
                pressDefault(el);
            }
        });
        c.patch = function (props) {
            return props.every(function (p) {
                if (p === prop) {
                    if (document.activeElement !== el) {
                        el.value = m[p] === undefined || m[p] === null ? '' : text(m[p]);
                    }
                    return true;
                }
                return false;
            });
        };
        return el;
    }

    function pressDefault(from) {
        var scope = from.closest('.tx-window') || document.getElementById('tx-root');
        var button = scope && scope.querySelector('button[data-default]');
        if (button && !button.disabled) {
            setDirty(from.closest('[data-cid]').getAttribute('data-cid'), 'value', from.value);
            button.click();
        }
    }

    R.TEXT_BOX = function (m, c) {
        var el = h('input');
        el.type = 'text';
        return input(m, c, el);
    };

    R.PASSWORD_TEXT_BOX = function (m, c) {
        var el = h('input');
        el.type = 'password';
        el.autocomplete = 'current-password';
        return input(m, c, el);
    };

    R.TEXT_AREA = function (m, c) {
        var el = h('textarea');
        el.rows = 4;
        return input(m, c, el);
    };

    R.CODE_EDITOR = function (m, c) {
        var el = h('textarea');
        el.rows = 20;
        el.spellcheck = false;
        return input(m, c, el);
    };

    function checkable(m, type) {
        var el = h('label');
        var box = h('input');
        box.type = type;
        box.checked = m.value === true;
        if (m.name) {
            box.name = m.name;
        }
        el.appendChild(box);
        if (isComp(m.label)) {
            el.appendChild(render(m.label));
        } else if (m.text !== undefined || m.label !== undefined) {
            el.appendChild(h('span', null, text(m.text !== undefined ? m.text : m.label)));
        }
        box.addEventListener('change', function () {
            setDirty(m.cid, 'value', box.checked);
            fire(m.cid, 'VALUE_CHANGED');
        });
        return el;
    }

    R.CHECK_BOX = function (m) {
        return checkable(m, 'checkbox');
    };

    R.RADIO_BUTTON = function (m) {
        return checkable(m, 'radio');
    };

    R.RADIO_BUTTON_GROUP = function (m) {
        return children(h('div'), m.components || m.items, m.cellLayout);
    };

    R.LIST_BOX = function (m) {
        var el = h('select');
        el.multiple = !!m.multipleSelect;
        if (m.size) {
            el.size = m.size;
        }
        var selected = (m.selectedKeys || []).map(String);
        if (!el.multiple && !selected.length) {
            el.appendChild(h('option', null, m.placeholder ? text(m.placeholder) : '')).value = '';
        }
        (m.items || []).forEach(function (item) {
            var o = h('option', null, text(item.text));
            o.value = String(item.key);
            o.selected = selected.indexOf(String(item.key)) !== -1;
            el.appendChild(o);
        });
        if (m.label !== undefined && !isComp(m.label)) {
            el.setAttribute('aria-label', text(m.label));
        }
        el.addEventListener('change', function () {
            var keys = Array.prototype.filter.call(el.options, function (o) {
                return o.selected && o.value !== '';
            }).map(function (o) {
                return o.value;
            });
            setDirty(m.cid, 'selectedKeys', keys);
            fire(m.cid, 'VALUE_CHANGED');
        });
        return el;
    };

    R.SUGGEST_BOX = function (m, c) {
        var el = h('span');
        var box = h('input');
        box.type = 'text';
        box.autocomplete = 'off';
        box.value = text(m.text);
        if (m.placeholder) {
            box.placeholder = text(m.placeholder);
        }
        var list = h('div', 'tx-suggestions');
        list.style.display = 'none';
        el.appendChild(box);
        el.appendChild(list);
        var timer = null;
        var chosen = false;
        var picked = false;
        function ask() {
            clearTimeout(timer);
            timer = setTimeout(function () {
                fire(m.cid, 'TEXT_CHANGED', box.value);
            }, 250);
        }
        function showItems() {
            list.textContent = '';
            var items = m.items || [];
            items.forEach(function (item) {
                var o = h('div', 'tx-suggestion');
                if (m.misc && m.misc.containsHTML) {
                    o.innerHTML = item.text;
                } else {
                    o.textContent = text(item.text);
                }
                o.addEventListener('mousedown', function (e) {
                    e.preventDefault();
                });
                o.addEventListener('click', function (e) {
                    e.stopPropagation();
                    chosen = true;
                    box.value = o.textContent;
                    list.style.display = 'none';
                    setDirty(m.cid, 'value', item.key);
                    m.text = o.textContent;
                    picked = true;
                    fire(m.cid, 'VALUE_CHANGED').then(function () {
                        picked = false;
                    });
                });
                list.appendChild(o);
            });
            list.style.display = items.length && document.activeElement === box ? '' : 'none';
        }
        box.addEventListener('focus', function () {
            chosen = false;
            ask();
        });
        box.addEventListener('input', function () {
            chosen = false;
            ask();
        });
        box.addEventListener('blur', function () {
            setTimeout(function () {
                list.style.display = 'none';
            }, 150);
        });
        box.addEventListener('change', function () {
            if (!chosen) {
                setDirty(m.cid, 'text', box.value);
                if (box.value === '') {
                    setDirty(m.cid, 'value', null);
                }
                fire(m.cid, 'VALUE_CHANGED');
            }
        });
        box.addEventListener('keydown', function (e) {
            if (e.key === 'Enter' && list.firstChild && list.style.display !== 'none') {
                e.preventDefault();
                e.stopPropagation();
                list.firstChild.click();
            }
        });
        c.patch = function (props) {
            return props.every(function (p) {
                if (p === 'items') {
                    showItems();
                    return true;
                }
                if (p === 'text' || p === 'value') {
                    // the server's text is shown in the box that keeps the focus after a pick
                    // (a list's box clears itself once the pick is added)
                    if (document.activeElement !== box || picked) {
                        box.value = text(m.text);
                    }
                    return true;
                }
                return false;
            });
        };
        return el;
    };

    function dateText(ms) {
        if (ms === null || ms === undefined || ms === '') {
            return '';
        }
        var d = new Date(Number(ms));
        function two(n) {
            return (n < 10 ? '0' : '') + n;
        }
        return d.getFullYear() + '-' + two(d.getMonth() + 1) + '-' + two(d.getDate());
    }

    function dateValue(s) {
        if (!s) {
            return null;
        }
        var p = s.split('-');
        return new Date(Number(p[0]), Number(p[1]) - 1, Number(p[2])).getTime();
    }

    R.DATE_BOX = function (m) {
        var el = h('input');
        el.type = 'date';
        // the server sends a date as text in the user's short date format (or as milliseconds)
        var ms = typeof m.value === 'string' ? Date.parse(m.value) : m.value;
        el.value = typeof ms === 'number' && !isNaN(ms) ? dateText(ms) : '';
        if (m.placeholder) {
            el.placeholder = text(m.placeholder);
        }
        var send = later(function () {
            fire(m.cid, 'VALUE_CHANGED');
        });
        el.addEventListener('change', function () {
            setDirty(m.cid, 'value', dateValue(el.value));
            send();
        });
        return el;
    };

    // the offset from UTC, at an instant, of the time zone tz (an ID the server gives)
    function zoneOffset(tz) {
        var format;
        try {
            format = new Intl.DateTimeFormat('en-US', {timeZone: tz || 'GMT', hourCycle: 'h23', year: 'numeric', month: 'numeric', day: 'numeric',
                hour: 'numeric', minute: 'numeric', second: 'numeric'});
        } catch (e) {
            return function (ms) {
                return -new Date(ms).getTimezoneOffset() * 60000;
            };
        }
        return function (ms) {
            var p = {};
            format.formatToParts(ms).forEach(function (x) {
                p[x.type] = Number(x.value);
            });
            return Date.UTC(p.year, p.month - 1, p.day, p.hour, p.minute, p.second) - Math.floor(ms / 1000) * 1000;
        };
    }

    // one month's calendar (misc year and month, 0 = January): the picked days (VALUE) are marked, the
    // disabled days (misc disabled) can't be clicked; a click on a day turns it on or off (the only
    // picked day unless multiple) and sends the picked days as VALUE, each as the instant it begins
    R.DATE_PICKER = function (m) {
        var el = h('div');
        var misc = m.misc || {};
        var now = new Date();
        var y = misc.year !== undefined ? misc.year : now.getFullYear();
        var mo = misc.month !== undefined ? misc.month : now.getMonth();
        var picked = (Array.isArray(m.value) ? m.value : []).map(Number);
        var disabled = (misc.disabled || []).map(Number);
        var days = [];
        var offset = zoneOffset(m.timeZone);
        var weekday = new Intl.DateTimeFormat(undefined, {weekday: 'narrow', timeZone: 'UTC'});
        el.appendChild(h('div', 'tx-date-picker-title', new Intl.DateTimeFormat(undefined, {month: 'long', year: 'numeric', timeZone: 'UTC'})
            .format(Date.UTC(y, mo, 1))));
        var table = el.appendChild(h('table'));
        var row = table.appendChild(h('tr'));
        for (var i = 0; i < 7; i++) {
            row.appendChild(h('th', null, weekday.format(Date.UTC(2023, 0, 1 + i))));
        }
        var first = new Date(Date.UTC(y, mo, 1)).getUTCDay();
        var last = new Date(Date.UTC(y, mo + 1, 0)).getUTCDate();
        for (var cell = 0; cell < first + last; cell++) {
            if (cell % 7 === 0) {
                row = table.appendChild(h('tr'));
            }
            var td = row.appendChild(h('td'));
            if (cell >= first) {
                day(td, cell - first + 1);
            }
        }
        function day(td, d) {
            // the instant the day begins in the picker's time zone, as the server's calendar of that zone gives it
            var utc = Date.UTC(y, mo, d);
            var ms = utc - offset(utc - offset(utc));
            var b = td.appendChild(h('button', 'tx-date-picker-day', d));
            days.push({b: b, ms: ms});
            b.type = 'button';
            b.disabled = disabled.indexOf(ms) !== -1;
            b.classList.toggle('SELECTED', picked.indexOf(ms) !== -1);
            b.addEventListener('click', function () {
                var at = picked.indexOf(ms);
                if (at !== -1) {
                    picked.splice(at, 1);
                } else if (m.multipleSelect) {
                    picked.push(ms);
                } else {
                    picked = [ms];
                }
                days.forEach(function (other) {
                    other.b.classList.toggle('SELECTED', picked.indexOf(other.ms) !== -1);
                });
                setDirty(m.cid, 'value', picked.slice());
                fire(m.cid, 'VALUE_CHANGED');
            });
        }
        return el;
    };

    // a date input changes with every digit typed: the value goes with the next event, and only the
    // last change of a burst is sent as an event of its own, at the latest before the next event, so
    // the server gets the events in the order they were made
    function later(fn) {
        var timer = null;
        function run() {
            clearTimeout(timer);
            waiting.splice(waiting.indexOf(run), 1);
            fn();
        }
        return function () {
            clearTimeout(timer);
            if (waiting.indexOf(run) === -1) {
                waiting.push(run);
            }
            timer = setTimeout(run, 600);
        };
    }

    R.SLIDER = function (m) {
        var el = h('span');
        var v = m.value || {};
        var from = h('input');
        var to = h('input');
        var hours = v.fromHour !== undefined;
        function two(n) {
            return (n < 10 ? '0' : '') + n;
        }
        if (hours) {
            from.type = to.type = 'time';
            from.value = two(v.fromHour) + ':' + two(v.fromMin || 0);
            to.value = two(v.toHour) + ':' + two(v.toMin || 0);
        } else {
            from.type = to.type = 'date';
            from.value = dateText(v.from);
            to.value = dateText(v.to);
            from.min = to.min = dateText(m.min);
            from.max = to.max = dateText(m.max);
        }
        from.setAttribute('aria-label', 'From');
        to.setAttribute('aria-label', 'To');
        function changed() {
            var value;
            if (hours) {
                var f = from.value.split(':');
                var t = to.value.split(':');
                value = {fromHour: Number(f[0]), fromMin: Number(f[1]), toHour: Number(t[0]), toMin: Number(t[1])};
            } else {
                var end = dateValue(to.value);
                value = {from: dateValue(from.value), to: end === null ? null : end + 86399999};
            }
            setDirty(m.cid, 'value', value);
            send();
        }
        var send = later(function () {
            fire(m.cid, 'VALUE_CHANGED');
        });
        from.addEventListener('change', changed);
        to.addEventListener('change', changed);
        el.appendChild(from);
        el.appendChild(h('span', 'tx-slider-dash', ' \u2013 '));
        el.appendChild(to);
        return el;
    };

    R.FILE_UPLOAD = function (m) {
        var el = h('label');
        var file = h('input');
        file.type = 'file';
        file.multiple = !!m.multipleSelect;
        if (m.text !== undefined) {
            el.appendChild(h('span', null, text(m.text)));
        }
        el.appendChild(file);
        if (m.progress !== undefined && m.progress < 100) {
            el.appendChild(h('span', 'tx-progress', m.progress + '%'));
        }
        if (m.error) {
            el.appendChild(h('span', 'ERROR', text(m.error)));
        }
        file.addEventListener('change', function () {
            if (!file.files.length) {
                fire(m.cid, 'ACTION_PERFORMED');
                return;
            }
            var form = new FormData();
            Array.prototype.forEach.call(file.files, function (f) {
                form.append('file', f, f.name);
            });
            enqueue(function () {
                return fetch(URL_BASE + '?page=' + encodeURIComponent(pageId) + '&cid=' + encodeURIComponent(m.cid), {
                    method: 'POST', credentials: 'same-origin', headers: {'X-CSRF-Protection': '1'}, body: form
                }).then(function (r) {
                    return r.text();
                });
            });
            // the upload's effects (and an error) come with the next updates
            fire(pageId, 'GET_UPDATES');
        });
        return el;
    };

    // ---------------------------------------------------------- menus

    function closeMenus() {
        document.querySelectorAll('.tx-open').forEach(function (e) {
            e.classList.remove('tx-open');
        });
    }

    function toggleMenu(el) {
        var open = el.classList.contains('tx-open');
        closeMenus();
        if (!open) {
            el.classList.add('tx-open');
            for (var p = el.parentElement; p; p = p.parentElement) {
                if (p.classList.contains('tx-MENU')) {
                    p.classList.add('tx-open');
                }
            }
        }
    }

    R.MENU_BAR = function (m) {
        var el = children(h('div'), m.components);
        el.setAttribute('role', 'menubar');
        return el;
    };

    R.MENU = function (m) {
        var el = h('div');
        var title = h('button', 'tx-menu-title');
        title.type = 'button';
        title.textContent = m.text !== undefined ? text(m.text) : '\u2630';
        if (m.tooltip) {
            title.setAttribute('aria-label', text(m.tooltip));
        }
        title.addEventListener('click', function (e) {
            e.stopPropagation();
            toggleMenu(el);
        });
        el.appendChild(title);
        var popup = children(h('div', 'tx-menu-popup'), m.components);
        popup.setAttribute('role', 'menu');
        el.appendChild(popup);
        return el;
    };
    R.CONTEXT_MENU = R.MENU;

    R.MENU_ITEM = function (m) {
        var el = h('a');
        el.setAttribute('role', 'menuitem');
        el.href = m.url || '#';
        if (m.target) {
            el.target = m.target;
            el.rel = 'noopener';
        }
        if (isComp(m.icon)) {
            el.appendChild(render(m.icon));
        }
        el.appendChild(h('span', null, text(m.text)));
        el.addEventListener('click', function (e) {
            e.stopPropagation();
            closeMenus();
            if (!m.url) {
                e.preventDefault();
                fire(m.cid, 'ACTION_PERFORMED');
            }
        });
        return el;
    };

    R.MENU_ITEM_SEPARATOR = function () {
        return h('hr');
    };

    // ---------------------------------------------------------- trees

    R.TREE = function (m) {
        var el = h('div');
        el.setAttribute('role', 'tree');
        (m.items || []).filter(isComp).forEach(function (node) {
            el.appendChild(render(node));
        });
        return el;
    };

    function treeOf(el) {
        var t = el.closest('.tx-TREE');
        return t ? t.getAttribute('data-cid') : null;
    }

    function treeNode(m) {
        var el = h('div', 'tx-tree-node');
        el.setAttribute('role', 'treeitem');
        var row = h('div', 'tx-tree-row');
        var leaf = m.expandable === false;
        var toggle = h('span', 'tx-toggle', leaf ? '' : m.expanded ? '\u25be' : '\u25b8');
        row.appendChild(toggle);
        var label = children(h('span', 'tx-tree-label'), m.components, m.cellLayout);
        one(label, m.content);
        row.appendChild(label);
        el.appendChild(row);
        toggle.addEventListener('click', function (e) {
            e.stopPropagation();
            var tree = treeOf(el);
            if (!leaf && tree) {
                fire(tree, m.expanded ? 'NODE_COLLAPSED' : 'NODE_EXPANDED', m.cid);
            }
        });
        row.addEventListener('click', function () {
            var tree = treeOf(el);
            if (tree) {
                var t = comps[tree].m;
                t.selectedKeys = [m.cid];
                el.closest('.tx-TREE').querySelectorAll('.tx-tree-row.SELECTED').forEach(function (r) {
                    r.classList.remove('SELECTED');
                });
                row.classList.add('SELECTED');
                setDirty(tree, 'selectedKeys', [m.cid]);
                fire(tree, 'SELECTION_CHANGED');
            }
        });
        setTimeout(function () {
            var tree = treeOf(el);
            if (tree && (comps[tree].m.selectedKeys || []).indexOf(m.cid) !== -1) {
                row.classList.add('SELECTED');
            }
        }, 0);
        if (m.expanded) {
            var kids = h('div', 'tx-tree-children');
            (m.items || []).filter(isComp).forEach(function (child) {
                kids.appendChild(render(child));
            });
            el.appendChild(kids);
        }
        return el;
    }

    // ---------------------------------------------------------- tables

    R.TABLE = function (m, c) {
        var el = h('div');
        var table = h('table', 'tx-grid');
        var head = h('thead');
        var body = h('tbody');
        table.appendChild(head);
        table.appendChild(body);
        el.appendChild(table);
        var empty = h('div', 'tx-no-records');
        el.appendChild(empty);
        var columns = (m.tableColumns || []).filter(function (col) {
            return col.visible !== false;
        });
        var checkboxes = m.selectable !== false && m.selectionStyle === 'CHECKBOX';
        var multiple = m.multipleSelect !== false;
        c.rows = c.rows || [];

        function selected() {
            return (m.selectedKeys || []).map(String);
        }

        function order(name) {
            var dir = null;
            (m.orderBy || []).forEach(function (o, i) {
                var p = String(o).split(' ');
                if (i === 0 && p[0] === name) {
                    dir = p[1] === 'desc' ? ' \u25bc' : ' \u25b2';
                }
            });
            return dir || '';
        }

        if (m.headerVisible !== false) {
            var tr = h('tr');
            if (checkboxes) {
                var th = h('th', 'tx-select');
                if (multiple) {
                    var all = h('input');
                    all.type = 'checkbox';
                    all.setAttribute('aria-label', 'Select all');
                    all.addEventListener('change', function () {
                        select(all.checked ? c.rows.map(function (r) {
                            return r.key;
                        }) : []);
                    });
                    th.appendChild(all);
                }
                tr.appendChild(th);
            }
            columns.forEach(function (col) {
                var th = h('th', null, text(col.label) + order(col.name));
                if (col.width) {
                    th.style.width = size(col.width);
                }
                if (m.sortable !== false && col.sortable !== false) {
                    th.classList.add('SORTABLE');
                    th.addEventListener('click', function () {
                        fire(m.cid, 'COLUMN_CLICKED', col.name);
                    });
                }
                tr.appendChild(th);
            });
            head.appendChild(tr);
        }

        function select(keys) {
            m.selectedKeys = keys;
            setDirty(m.cid, 'selectedKeys', keys);
            showSelection();
            fire(m.cid, 'SELECTION_CHANGED');
        }

        function showSelection() {
            var keys = selected();
            body.querySelectorAll('tr[data-key]').forEach(function (tr) {
                var on = keys.indexOf(tr.getAttribute('data-key')) !== -1;
                tr.classList.toggle('SELECTED', on);
                var box = tr.querySelector('td.tx-select input');
                if (box) {
                    box.checked = on;
                }
            });
        }

        function cellClick(row, col, onText) {
            setDirty(m.cid, 'focusedCell', row.key + '::' + col.name);
            fire(m.cid, 'ACTION_PERFORMED', onText);
        }

        function rowElement(row) {
            var tr = h('tr');
            tr.setAttribute('data-key', row.key);
            if (row.style) {
                String(row.style).split(' ').forEach(function (s) {
                    if (s) {
                        tr.classList.add(s);
                    }
                });
            }
            if (m.rowStyles && m.rowStyles[row.key]) {
                String(m.rowStyles[row.key]).split(' ').forEach(function (s) {
                    if (s) {
                        tr.classList.add(s);
                    }
                });
            }
            if (checkboxes) {
                var td = h('td', 'tx-select');
                var box = h('input');
                box.type = multiple ? 'checkbox' : 'radio';
                box.setAttribute('aria-label', 'Select row');
                box.addEventListener('click', function (e) {
                    e.stopPropagation();
                });
                box.addEventListener('change', function () {
                    var keys = multiple ? selected() : [];
                    keys = keys.filter(function (k) {
                        return k !== row.key;
                    });
                    if (box.checked) {
                        keys.push(row.key);
                    }
                    select(keys);
                });
                td.appendChild(box);
                tr.appendChild(td);
            }
            var expandAt = m.expandableColumnIndex || 0;
            columns.forEach(function (col, i) {
                var td = h('td');
                td.setAttribute('data-col', col.name);
                if (col.horizontalAlignment) {
                    td.style.textAlign = String(col.horizontalAlignment).toLowerCase();
                }
                if (m.expandable && i === expandAt) {
                    td.style.paddingLeft = (row.depth || 0) * 16 + 'px';
                    if (row.leaf === false) {
                        var t = h('span', 'tx-toggle', row.expanded ? '\u25be' : '\u25b8');
                        t.addEventListener('click', function (e) {
                            e.stopPropagation();
                            toggleRow(row);
                        });
                        td.appendChild(t);
                    }
                }
                var v = row.values ? row.values[col.name] : null;
                if (isComp(v)) {
                    td.appendChild(render(v));
                } else if (col.hyperlink && v !== null && v !== undefined && v !== '') {
                    var a = h('a', null, text(v));
                    a.href = '#';
                    a.addEventListener('click', function (e) {
                        e.preventDefault();
                        e.stopPropagation();
                        cellClick(row, col, true);
                    });
                    td.appendChild(a);
                } else {
                    td.appendChild(document.createTextNode(typeof v === 'boolean' ? (v ? '\u2713' : '') : text(v)));
                    if (col.editable) {
                        td.classList.add('EDITABLE');
                    }
                }
                td.addEventListener('click', function (e) {
                    if (e.target.closest('button,a,input,select,textarea,.tx-suggestions')) {
                        return;
                    }
                    cellClick(row, col, !!col.editable);
                });
                td.addEventListener('focusout', function (e) {
                    // leaving the table from a cell's text editor (to the form's Save, say) saves
                    // the cells in edit mode, as a click on no cell does
                    if (e.target.matches('input.tx-TEXT_BOX') && e.target.isConnected && !(e.relatedTarget && el.contains(e.relatedTarget))) {
                        setDirty(m.cid, 'focusedCell', null);
                        fire(m.cid, 'ACTION_PERFORMED', false);
                    }
                });
                td.addEventListener('keydown', function (e) {
                    var code = {Enter: 13, Tab: 9, Escape: 27, F2: 113}[e.key];
                    if (code && e.target.closest('input,select,textarea')) {
                        setDirty(m.cid, 'focusedCell', row.key + '::' + col.name);
                        fire(m.cid, 'KEY_PRESSED', code, e.shiftKey);
                    }
                });
                tr.appendChild(td);
            });
            return tr;
        }

        function toggleRow(row) {
            if (row.expanded) {
                row.expanded = false;
                c.rows = c.rows.filter(function (r) {
                    return !isDescendant(r, row.key);
                });
                draw();
                fire(m.cid, 'NODE_COLLAPSED', row.key);
            } else {
                data(m.cid, 'CHILDREN', {parentKey: row.key}).then(function (r) {
                    row.expanded = true;
                    var at = c.rows.indexOf(row) + 1;
                    (r.rows || []).forEach(function (child, i) {
                        child.parent = row.key;
                        child.depth = (row.depth || 0) + 1;
                        c.rows.splice(at + i, 0, child);
                    });
                    draw();
                });
            }
        }

        function isDescendant(r, key) {
            for (var p = r.parent; p; p = byKey(p) ? byKey(p).parent : null) {
                if (p === key) {
                    return true;
                }
            }
            return false;
        }

        function byKey(key) {
            for (var i = 0; i < c.rows.length; i++) {
                if (c.rows[i].key === key) {
                    return c.rows[i];
                }
            }
            return null;
        }

        function draw() {
            body.textContent = '';
            c.rows.forEach(function (row) {
                body.appendChild(rowElement(row));
            });
            var none = !c.rows.length && c.fetched;
            empty.textContent = none ? text((m.misc && m.misc.noRecordsFoundMessage) || 'No records found') : '';
            empty.style.display = none ? '' : 'none';
            showSelection();
        }

        c.fetch = function (append) {
            data(m.cid, 'ROWS').then(function (r) {
                c.fetched = true;
                c.rows = append ? c.rows.concat(r.rows || []) : (r.rows || []);
                if (comps[m.cid] === c) {
                    c.draw();
                }
            });
        };

        c.rowsCommand = function (cmd) {
            var remove = (cmd.keysToRemove || []).map(String);
            c.rows = c.rows.filter(function (r) {
                return remove.indexOf(r.key) === -1;
            });
            var keys = (cmd.keysToAdd || []).concat(cmd.keysToUpdate || []);
            if (!keys.length) {
                c.draw();
                return;
            }
            data(m.cid, 'KEYS', {keys: keys}).then(function (r) {
                (r.rows || []).forEach(function (row) {
                    var old = byKey(row.key);
                    if (old) {
                        row.depth = old.depth;
                        row.parent = old.parent;
                        c.rows[c.rows.indexOf(old)] = row;
                    } else {
                        c.rows.push(row);
                    }
                });
                c.draw();
            });
        };

        c.rowValue = function (key, name, value) {
            var row = byKey(key);
            if (!row) {
                return;
            }
            row.values = row.values || {};
            if (value === null) {
                delete row.values[name];
            } else {
                row.values[name] = value;
            }
            var old = body.querySelector('tr[data-key="' + CSS.escape(key) + '"]');
            if (old) {
                old.parentNode.replaceChild(rowElement(row), old);
                showSelection();
            }
        };

        c.patch = function (props) {
            return props.every(function (p) {
                if (p === 'selectedKeys') {
                    showSelection();
                    return true;
                }
                if (p === 'focusedCell' || p === 'rowValues' || p === 'label') {
                    return true;
                }
                if (p === 'rowStyles') {
                    draw();
                    return true;
                }
                return false;
            });
        };

        c.draw = draw;
        draw();
        return el;
    };

    function rowValue(tableCid, key, name, value) {
        var c = comps[tableCid];
        if (c && c.rowValue) {
            c.rowValue(key, name, value);
        }
    }

    // ---------------------------------------------------------- canvases

    // the art is not shipped: an element's image shows as a glyph of its kind (the image's file
    // name), in the colour of its status suffix (see the style sheet)
    var PICTURES = {server: '\u25a4', component: '\u25a3', 'data-center': '\u2302', 'data-center-big': '\u2302', database: '\u26c1'};

    // a canvas (style Canvas) places its elements at their left/top and draws the connections each
    // element holds (items) as lines; elements and connections are CANVAS too
    R.CANVAS = function (m) {
        if ((m.styles || []).indexOf('Canvas') === -1) {
            return canvasElement(m);
        }
        var el = h('div');
        var lines = svg('svg', {'class': 'tx-canvas-lines', width: '100%', height: '100%'});
        el.appendChild(lines);
        var byCid = {};
        (m.components || []).filter(isComp).forEach(function (e) {
            byCid[e.cid] = e;
            el.appendChild(render(e));
        });
        function end(e, side) {
            var l = Number(e.left) || 0, t = Number(e.top) || 0, w = parseInt(e.width, 10) || 0, ht = parseInt(e.height, 10) || 0;
            return side === 'LEFT' ? [l, t + ht / 2] : side === 'RIGHT' ? [l + w, t + ht / 2] : side === 'TOP' ? [l + w / 2, t]
                : side === 'BOTTOM' ? [l + w / 2, t + ht] : [l + w / 2, t + ht / 2];
        }
        Object.keys(byCid).forEach(function (k) {
            (byCid[k].items || []).filter(isComp).forEach(function (con) {
                var misc = con.misc || {};
                var from = byCid[misc.source], to = byCid[misc.target];
                if (!from || !to) {
                    return;
                }
                var a = end(from, misc.sourceTerminalSide), b = end(to, misc.targetTerminalSide);
                var dx = Math.abs(b[0] - a[0]) / 2;
                var d = 'M' + a[0] + ' ' + a[1] + (misc.smoothCurve ? ' C' + (a[0] + dx) + ' ' + a[1] + ' ' + (b[0] - dx) + ' ' + b[1] + ' ' : ' L') + b[0] + ' ' + b[1];
                lines.appendChild(svg('path', {d: d, fill: 'none', stroke: con.color || '#5a6872', 'stroke-width': 2}));
                if (con.enabled !== false) {
                    // a wider, unseen twin takes the clicks
                    var hit = svg('path', {d: d, fill: 'none', stroke: 'transparent', 'stroke-width': 10, 'class': 'tx-canvas-connection'});
                    hit.addEventListener('click', function () {
                        canvasSelect(hit, con.cid);
                    });
                    lines.appendChild(hit);
                }
            });
        });
        return el;
    };

    function canvasElement(m) {
        var el = h('div', 'tx-canvas-element');
        el.style.left = size(m.left);
        el.style.top = size(m.top);
        var name = String(m.url || '').replace(/^.*\//, '').replace(/\.\w+$/, '');
        var pic = h('div', 'tx-canvas-image', PICTURES[name.replace(/-(down|warning|paused|reassigning)$/, '')] || '');
        pic.setAttribute('data-image', name);
        el.appendChild(pic);
        var label = h('div', 'tx-canvas-text', text(m.text));
        if (m.misc && m.misc.maxTextWidth) {
            label.style.maxWidth = size(m.misc.maxTextWidth);
        }
        (m.misc && m.misc.textLocation === 'INSIDE' ? pic : el).appendChild(label);
        if (m.enabled !== false) {
            el.addEventListener('click', function () {
                canvasSelect(el, m.cid);
            });
        }
        return el;
    }

    // a click selects an element or connection: SELECTION_CHANGED with its key, as
    // Canvas.getSelectedElements and getSelectedConnections read
    function canvasSelect(e, key) {
        var canvas = e.closest('.Canvas');
        var cid = canvas.getAttribute('data-cid');
        canvas.querySelectorAll('.SELECTED').forEach(function (s) {
            s.classList.remove('SELECTED');
        });
        e.classList.add('SELECTED');
        comps[cid].m.selectedKeys = [key];
        setDirty(cid, 'selectedKeys', [key]);
        fire(cid, 'SELECTION_CHANGED');
    }

    // ---------------------------------------------------------- charts

    var COLORS = ['#4178be', '#8cd211', '#ff5050', '#fdd600', '#9855d4', '#00b4a0', '#ff7832', '#5a6872'];
    var SVG = 'http://www.w3.org/2000/svg';

    function svg(tag, attrs) {
        var e = document.createElementNS(SVG, tag);
        Object.keys(attrs || {}).forEach(function (k) {
            e.setAttribute(k, attrs[k]);
        });
        return e;
    }

    R.CHART = function (m, c) {
        var el = h('div');
        c.fetch = function () {
            data(m.cid, 'ROWS').then(function (r) {
                c.fetched = true;
                c.series = r.rows || [];
                if (comps[m.cid] === c) {
                    drawChart(c.el, m, c.series);
                }
            });
        };
        if (c.series) {
            drawChart(el, m, c.series);
        }
        return el;
    };

    function drawChart(el, m, series) {
        el.textContent = '';
        var type = (m.misc && m.misc.chartType) || 'line';
        var attrs = m.attributes || {};
        var shown = series.filter(function (s) {
            return s.selected !== false;
        });
        var points = shown.length ? shown[0].points || [] : [];
        if (!series.length || (shown.length && !points.length)) {
            el.appendChild(h('div', 'tx-no-records', text((m.misc && m.misc.noRecordsFoundText) || 'No data')));
            return;
        }
        var legend = h('ul', 'tx-chart-legend');
        if (type === 'pie') {
            var total = points.reduce(function (a, p) {
                return a + (Number(p.value) || 0);
            }, 0);
            var W = Math.max(60, Math.min(parseInt(m.width, 10) || 160, parseInt(m.height, 10) || 160, 160) - 10);
            var pic = svg('svg', {width: W, height: W, viewBox: '-1 -1 2 2', role: 'img'});
            var angle = -Math.PI / 2;
            if (!total) {
                pic.appendChild(svg('circle', {cx: 0, cy: 0, r: 1, fill: '#dfe3e6'}));
            }
            points.forEach(function (p, i) {
                var color = p.color || COLORS[i % COLORS.length];
                var v = Number(p.value) || 0;
                if (total && v) {
                    var a = v / total * 2 * Math.PI;
                    var shape;
                    if (v === total) {
                        shape = svg('circle', {cx: 0, cy: 0, r: 1, fill: color});
                    } else {
                        var x1 = Math.cos(angle), y1 = Math.sin(angle);
                        var x2 = Math.cos(angle + a), y2 = Math.sin(angle + a);
                        shape = svg('path', {d: 'M0 0 L' + x1 + ' ' + y1 + ' A1 1 0 ' + (a > Math.PI ? 1 : 0) + ' 1 ' + x2 + ' ' + y2 + ' Z', fill: color});
                    }
                    var tip = svg('title');
                    tip.textContent = text(p.label) + ': ' + v.toLocaleString();
                    shape.appendChild(tip);
                    shape.addEventListener('click', function () {
                        fire(m.cid, 'ACTION_PERFORMED', {series: 0, point: i});
                    });
                    pic.appendChild(shape);
                    angle += a;
                }
                var li = h('li');
                var sw = h('span', 'tx-swatch');
                sw.style.backgroundColor = color;
                li.appendChild(sw);
                li.appendChild(h('span', null, text(p.label) + ': ' + v.toLocaleString()));
                legend.appendChild(li);
            });
            if (attrs.pieHole) {
                pic.appendChild(svg('circle', {cx: 0, cy: 0, r: attrs.pieHole, fill: '#fff'}));
            }
            el.appendChild(pic);
            if (attrs['legend.position'] !== 'none') {
                el.appendChild(legend);
            }
            return;
        }
        if (!shown.length) {
            series.forEach(function (s, si) {
                legend.appendChild(seriesItem(s, s.color || COLORS[si % COLORS.length], null));
            });
            el.appendChild(legend);
            return;
        }
        var Wd = 600, Ht = 200, pad = 30;
        var max = 0;
        shown.forEach(function (s) {
            (s.points || []).forEach(function (p) {
                max = Math.max(max, Number(p.value) || 0);
            });
        });
        max = max || 1;
        var n = points.length;
        var pic2 = svg('svg', {width: '100%', height: Ht + pad, viewBox: '0 0 ' + (Wd + pad) + ' ' + (Ht + pad), preserveAspectRatio: 'none', role: 'img'});
        pic2.appendChild(svg('line', {x1: pad, y1: 0, x2: pad, y2: Ht, stroke: '#999'}));
        pic2.appendChild(svg('line', {x1: pad, y1: Ht, x2: Wd + pad, y2: Ht, stroke: '#999'}));
        var top = svg('text', {x: 0, y: 10, 'font-size': 10});
        top.textContent = String(max);
        pic2.appendChild(top);
        var step = Math.max(1, Math.ceil(n / 8));
        points.forEach(function (p, i) {
            if (i % step === 0) {
                var t = svg('text', {x: pad + (i + 0.5) * Wd / n, y: Ht + 14, 'font-size': 10, 'text-anchor': 'middle'});
                t.textContent = text(p.label);
                pic2.appendChild(t);
            }
        });
        shown.forEach(function (s, si) {
            var color = s.color || COLORS[si % COLORS.length];
            var sum = 0;
            if (type === 'line' || type === 'area') {
                var pts = (s.points || []).map(function (p, i) {
                    sum += Number(p.value) || 0;
                    return (pad + (i + 0.5) * Wd / n) + ',' + (Ht - (Number(p.value) || 0) / max * Ht);
                });
                pic2.appendChild(svg('polyline', {points: pts.join(' '), fill: 'none', stroke: color, 'stroke-width': 2}));
                // a marker per point, clicked as a bar is
                (s.points || []).forEach(function (p, i) {
                    var xy = pts[i].split(',');
                    var dot = svg('circle', {cx: xy[0], cy: xy[1], r: 4, fill: color, 'class': 'tx-chart-point'});
                    var tip = svg('title');
                    tip.textContent = text(p.label) + ': ' + (Number(p.value) || 0).toLocaleString();
                    dot.appendChild(tip);
                    dot.addEventListener('click', function () {
                        fire(m.cid, 'ACTION_PERFORMED', {series: series.indexOf(s), point: i});
                    });
                    pic2.appendChild(dot);
                });
            } else {
                var bw = Wd / n / shown.length;
                (s.points || []).forEach(function (p, i) {
                    var v = Number(p.value) || 0;
                    sum += v;
                    var bar = svg('rect', {x: pad + i * Wd / n + si * bw, y: Ht - v / max * Ht, width: Math.max(1, bw - 1), height: v / max * Ht, fill: p.color || color});
                    var tip = svg('title');
                    tip.textContent = text(p.label) + ': ' + v.toLocaleString();
                    bar.appendChild(tip);
                    bar.addEventListener('click', function () {
                        fire(m.cid, 'ACTION_PERFORMED', {series: series.indexOf(s), point: i});
                    });
                    pic2.appendChild(bar);
                });
            }
            legend.appendChild(seriesItem(s, color, sum));
        });
        series.forEach(function (s, si) {
            if (s.selected === false) {
                legend.appendChild(seriesItem(s, s.color || COLORS[si % COLORS.length], null));
            }
        });
        function seriesItem(s, color, sum) {
            // a click on a series in the legend shows or hides it (SELECTION_CHANGED with the names shown)
            var li = h('li', s.selected === false ? 'HIDDEN' : null);
            var sw = h('span', 'tx-swatch');
            sw.style.backgroundColor = color;
            li.appendChild(sw);
            li.appendChild(h('span', null, text(s.name !== undefined ? s.name : '') + (sum === null ? '' : ': ' + sum)));
            li.addEventListener('click', function () {
                s.selected = s.selected === false;
                drawChart(el, m, series);
                fire(m.cid, 'SELECTION_CHANGED', series.filter(function (x) {
                    return x.selected !== false;
                }).map(function (x) {
                    return x.name;
                }));
            });
            return li;
        }
        if (attrs['vAxis.title']) {
            el.appendChild(h('div', 'tx-chart-axis', text(attrs['vAxis.title'])));
        }
        el.appendChild(pic2);
        el.appendChild(legend);
    }

    if (document.readyState === 'loading') {
        document.addEventListener('DOMContentLoaded', start);
    } else {
        start();
    }
})();
