"""Give a word to the plain action buttons of the placeholder layouts (cancel, OK, save...) that have none and whose
text no code sets, where code uses them: the layout's binding users and the files that inflate it are searched for a setText on the id."""
import os, re, sys
WORDS = {'cancel': '取消', 'ok': '确定', 'confirm': '确定', 'sure': '确定', 'save': '保存', 'submit': '提交',
         'delete': '删除', 'print': '打印', 'search': '搜索', 'reset': '重置', 'add': '新增', 'edit': '编辑',
         'close': '关闭', 'next': '下一步', 'scan': '扫描', 'commit': '提交', 'query': '查询', 'clear': '清空'}
ELEMENT = re.compile(r'<((?:[\w.]+\.)?(?:TextView|Button))\b([^<>]*?)(/?>)')


def camel(s):
    parts = s.split('_')
    return parts[0] + ''.join(p[:1].upper() + p[1:] for p in parts[1:])


def sources():
    for d, _, fs in os.walk('src/main/java'):
        if '/databinding' not in d:
            for f in fs:
                if f.endswith(('.java', '.kt')):
                    yield os.path.join(d, f)


def main(paths):
    texts = [open(p, encoding='utf-8', errors='replace').read() for p in sources()]
    changed = 0
    for path in paths:
        name = os.path.basename(path)[:-4]
        binding = ''.join(p[:1].upper() + p[1:] for p in name.split('_')) + 'Binding'
        users = [t for t in texts if binding in t or 'R.layout.' + name + ')' in t or 'R.layout.' + name + ',' in t]

        def give(m):
            attrs = m.group(2)
            vid = re.search(r'android:id="@\+id/(\w+)"', attrs)
            if not vid or 'android:text=' in attrs:
                return m.group(0)
            vid = vid.group(1)
            head, _, tail = vid.partition('_') if '_' in vid else re.sub(r'([a-z0-9])([A-Z])', r'\1_\2', vid).lower().partition('_')
            word = WORDS.get(tail.lower()) if head in ('tv', 'btn', 'bt') else None
            c = camel(vid)
            sets = re.compile(r'\b%s\b[\s?!]*\.(?:text\b|setText\()|setText\(\s*R\.id\.%s\b' % (c, vid))
            used = re.compile(r'\b%s\b|R\.id\.%s\b' % (c, vid))
            if not word or not any(used.search(t) for t in users) or any(sets.search(t) for t in users):
                return m.group(0)
            indent = re.search(r'\n(\s+)android:id=', attrs).group(1)
            return '<%s%s\n%sandroid:text="%s"%s%s' % (m.group(1), attrs.rstrip(), indent, word,
                                                       ' ' if m.group(3) == '/>' else '', m.group(3))
        s = open(path, encoding='utf-8').read()
        new = ELEMENT.sub(give, s)
        if new != s:
            open(path, 'w', encoding='utf-8').write(new)
            changed += 1
            print('words', path)
    print(changed, 'changed', file=sys.stderr)


if __name__ == '__main__':
    main(sys.argv[1:])
