// Stand-in for the app's resource server: lists built from data.json, PNGs from img/, on 127.0.0.1.
const http = require('http'), fs = require('fs'), D = require('./data.json');
const I = i => '@/img/' + D.img[i % D.img.length] + '.png', N = n => [...Array(n).keys()], T = {};
const add = (k, h, v) => (T[k] = T[k] || {})[h] = v;
for (const h in D.list) {
  const [t, n, alt] = D.list[h];
  add('getTagResourceList', h, N(n).map(i => ({hashid: h + i, tag_name: alt && i % 3 == 2 ? alt : t, read_url: I(i), thumbnail_url: I(i)})));
}
for (const h in D.child) add('getChildTagList', h, D.child[h].map(t => ({name: D.list[t][0], hashid: t})));
for (const h in D.group) add('getChildTagListWithResource', h, D.group[h].map(([name, ids]) =>
  ({name, resource: ids.map((t, i) => ({hashid: t, tag_name: D.list[t][0], read_url: I(i), thumbnail_url: I(i)}))})));
for (const h in D.assemble) {
  const [t, n] = D.assemble[h];
  add('getAssembleTagResourceList', h, N(n).map(i => {
    const a = {id: i + 1, hashid: 'as' + (i + 1), name: t + (i + 1), tag_name: t, resource_url: I(i)};
    add('getImageList', a.hashid, N(D.images[a.hashid] || 6).map(j => ({name: a.name, read_url: I(i + j)})));
    return a;
  }));
}
http.createServer((q, s) => {
  const u = new URL(q.url, 'http://h'), p = u.pathname.split('/'), g = k => u.searchParams.get(k);
  let k = p[p.length - 2], h = p[p.length - 1];
  if (k == 'img') return fs.readFile(__dirname + '/img/' + h, (e, b) => s.writeHead(e ? 404 : 200, {'Content-Type': 'image/png', 'Content-Length': e ? 0 : b.length}).end(b));
  if (h == 'getImageList') [k, h] = [h, g('hashid')];
  const all = (T[k] || {})[h], pg = +g('page') || 1, z = +g('pageSize') || 10;
  const r = all ? {code: 0, msg: 'ok', data: all.slice((pg - 1) * z, pg * z)} : {code: 404, msg: 'unknown hashid ' + h};
  s.writeHead(200, {'Content-Type': 'application/json; charset=utf-8'}).end(JSON.stringify(r).replace(/@\//g, `http://${q.headers.host}/`));
}).listen(process.env.PORT || 8321, '127.0.0.1');
