// A question of the question bank as plain markup: its type, then its content elements in
// their order (the stem, the options as "A. ...", the answer and the analysis).
function questionHtml(q) {
    var h = '<p>' + (q.type || '') + '</p>';
    var content = q.content || [];
    for (var i = 0; i < content.length; i++) {
        var name = content[i].elementName;
        var label = name == '题目' ? '' : name.indexOf('选项-') == 0 ? name.substring(3) + '. ' : name + ': ';
        h += '<div>' + label + content[i].elementContent + '</div>';
    }
    return h;
}

// A paper's questions as a numbered list.
function questionListHtml(questions) {
    var h = '<ol>';
    for (var i = 0; i < questions.length; i++) {
        h += '<li>' + questionHtml(questions[i]) + '</li>';
    }
    return h + '</ol>';
}
