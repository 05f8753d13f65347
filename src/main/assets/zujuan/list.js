// The question list of the market and of my collection. The screen's bridge "zujuan" hands it
// pages of questions; its buttons call the bridge back: basket, collect, detail, load more.
var page = 1, collected = {}, inBasket = {};

function label(id) {
    return (inBasket[id] ? '移出试题篮' : '加入试题篮');
}

function item(q) {
    var id = q.origDocID, args = id + '_sc_' + q.origSubjID + '__' + q.origSubjID;
    collected[id] = q.shouCahng;
    inBasket[id] = q.inShiTiLan == 1;
    return '<li>' + questionHtml(q)
        + '<button id="' + id + 'lan" onclick="basket(\'' + id + '\')">' + label(id) + '</button> '
        + '<button id="' + id + 'sc" onclick="collect(\'' + args + '\')">' + (collected[id] ? '取消收藏' : '收藏') + '</button> '
        + '<button id="' + id + 'xq" onclick="zujuan.show_detail(\'' + id + '\')">详情</button></li>';
}

function more(html) {
    document.getElementById('more').innerHTML = html;
}

function show_one_page(list) {
    var h = '';
    for (var i = 0; list && i < list.length; i++) {
        h += item(list[i]);
    }
    document.getElementById('list').innerHTML += h;
    show_load_more();
}

function clear_and_show_one_page(list, pageNo) {
    clear();
    page = pageNo || 1;
    show_one_page(list);
}

function clear() {
    document.getElementById('list').innerHTML = '';
    page = 1;
    more('');
}

function show_load_more() {
    more('<button id="more_btn" onclick="load_more()">加载更多</button>');
}

function hide_load_more(some) {
    more(some ? '没有更多了' : '暂无试题');
}

function stop_load() {
    more('没有更多了');
}

function load_more() {
    page++;
    more('正在加载…');
    zujuan.load_one_page(String(page));
}

function refresh() {
    clear();
    zujuan.load_one_page('1');
}

function basket(id) {
    if (inBasket[id]) {
        zujuan.remove(id);
        inBasket[id] = false;
    } else {
        inBasket[id] = zujuan.getShiTiLanCount() < 45;
        zujuan.add(id);
    }
    document.getElementById(id + 'lan').innerHTML = label(id);
}

function collect(args) {
    if (collected[args.split('_')[0]]) {
        zujuan.cancel_shouchang(args);
    } else {
        zujuan.shouchang(args);
    }
}

// key: the question's id and "sc", as the bridge joins the parts of the collect button's args
function change_shaocang_btn(key) {
    var id = String(key).replace(/sc$/, '');
    collected[id] = !collected[id];
    document.getElementById(key).innerHTML = collected[id] ? '取消收藏' : '收藏';
}

function reloadPage() {
    zujuan.on_load_finshed();
}

window.onload = reloadPage;
