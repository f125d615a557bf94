#!/usr/bin/env python3
"""Recomputes build/excluded.txt: compiles, moves each file that fails to compile to the list,
and repeats until the rest compiles. `--retry` first brings every listed file back in.
Usage: python3 build/prune.py [--retry] [--only PATH_PREFIX ...]"""
import os, re, subprocess, sys

os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), '..'))
EX = 'build/excluded.txt'
FILE = re.compile(r'target/staged-src/(\S+?\.(?:kt|java))\b')

def load():
    if not os.path.exists(EX):
        return set()
    return {l.strip() for l in open(EX) if l.strip() and not l.startswith('#')}

def save(ex):
    with open(EX, 'w') as f:
        f.write('# Files of src/main/java left out of the build (README says why); build/prune.py keeps it.\n')
        f.writelines(p + '\n' for p in sorted(ex))

ex = load()
args = sys.argv[1:]
if '--retry' in args:
    only = [a for a in args if a != '--retry' and a != '--only']
    ex = {p for p in ex if only and not any(p.startswith(o) for o in only)}
    save(ex)
for it in range(200):
    r = subprocess.run(['mvn', '-B', '-o', '-q', 'compile'], capture_output=True, text=True)
    out = r.stdout + r.stderr
    open('target/prune.log', 'w').write(out)
    if r.returncode == 0:
        print('compiles; %d files left out' % len(ex))
        break
    bad = set()
    m = re.search(r'While analysing \S*?target/staged-src/(\S+?\.kt)', out)
    if m:
        bad.add(m.group(1))
    else:
        for line in out.splitlines():
            if 'ERROR' in line or line.startswith('e:'):
                bad.update(FILE.findall(line))
    bad = {b for b in bad if os.path.exists('src/main/java/' + b)}
    if not bad:
        print(out[-3000:])
        sys.exit('build fails outside the staged sources')
    ex |= bad
    save(ex)
    print('round %d: %d more left out (%d in all)' % (it, len(bad), len(ex)), flush=True)
